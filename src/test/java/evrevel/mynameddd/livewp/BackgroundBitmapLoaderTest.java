/*
 * Exercises BackgroundBitmapLoader's constructor forms other than bitmap loading: a scope chain
 * with evaluateList, a request written as JSON, cached permission checks, font metadata read from
 * a hand-built FontTable, and a Presenter built from four suppliers. Each test builds its own
 * loaders, except scopes, which uses the shared root and child.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Base64;
import android.util.JsonWriter;
import java.io.*;
import java.nio.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BackgroundBitmapLoader's non-bitmap forms. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundBitmapLoaderTest {
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * child is made from root, so a lookup in child falls back to root's variables.
   */
  final BackgroundBitmapLoader root = new BackgroundBitmapLoader(null, (s, n) -> n), child = root.createChild();
  final Value a = new Value(), b = new Value();

  @Test
  public void scopes() {
    root.setVariable("x", a);
    assertSame(a, child.createChild().lookup("x"));
    assertEquals("y is not defined", assertThrows(IllegalArgumentException.class, () -> child.lookup("y")).getMessage());
    // Setting x in child, where root already defines it, changes root's binding, as the next
    // assertion shows; y, which is defined nowhere, becomes child's own.
    child.setVariable("x", b);
    child.setVariable("y", a);
    assertSame(b, root.lookup("x"));
    assertTrue(child.isDefined("y") && !root.isDefined("y"));
    // After a null is set, child no longer counts x as defined.
    child.setVariable("x", null);
    assertFalse(child.isDefined("x"));
    root.setVariable("p", a);
    ((Map) root.queue).put("p", a);
    // p is also put into root's queue map; clearing p through child still leaves the lookup
    // finding a.
    child.setVariable("p", null);
    assertSame(a, child.lookup("p"));
    // A ControlFlow value stops evaluation: run(a, stop, b) returns stop rather than b. A plain
    // list returns its last value, and an empty list returns Value.NULL.
    Value stop = new ControlFlow();
    assertSame(b, run(a, b));
    assertSame(stop, run(a, stop, b));
    assertSame(Value.NULL, run());
  }

  Value run(Value... v) {
    return root.evaluateList(new ValueList(List.of(v)));
  }

  /**
   * Writes a POST to /u with one header and the given body inside a JSON object, then returns that
   * object's params member.
   */
  static JSONObject json(byte[] body) throws Exception {
    StringWriter out = new StringWriter();
    JsonWriter w = new JsonWriter(out).beginObject();
    new BackgroundBitmapLoader("/u", "POST", Map.of("H", "v"), body).writeTo(w);
    w.endObject();
    return new JSONObject(out.toString()).getJSONObject("params");
  }

  @Test
  public void requestWritesJson() throws Exception {
    // The 99-byte body must come back unchanged after Base64 decoding, and a null body must leave
    // out the body key.
    byte[] body = new byte[99];
    JSONObject p = json(body), l = p.getJSONObject("firstline");
    assertEquals("/u POST v", l.get("uri") + " " + l.get("verb") + " " + p.getJSONObject("headers").get("H"));
    assertArrayEquals(body, Base64.decode(p.getString("body"), 0));
    assertFalse(json(null).has("body"));
  }

  @Test
  public void permissionChecksAreCached() {
    String net = "android.permission.ACCESS_NETWORK_STATE", wake = "android.permission.WAKE_LOCK";
    shadowOf(app).grantPermissions(net);
    shadowOf(app).denyPermissions(wake);
    // Each loader keeps its first answer: on the second pass the swapped grants are ignored, while
    // a new loader sees the new wake-lock grant.
    BackgroundBitmapLoader l = new BackgroundBitmapLoader(null, null, null, null);
    for (int i = 0; i < 2; i++) {
      assertTrue(l.hasNetworkStatePermission(app));
      assertFalse(l.hasWakeLockPermission(app));
      shadowOf(app).denyPermissions(net);
      shadowOf(app).grantPermissions(wake);
    }
    assertTrue(new BackgroundBitmapLoader(null, null, null, null).hasWakeLockPermission(app));
  }

  /**
   * Builds a FontTable over an 80-byte little-endian buffer starting at offset 8, with one entry
   * per value in cps, each entry also carrying len.
   */
  static FontTable font(int len, int... cps) {
    ByteBuffer f = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
    f.putShort(0, (short) 8).putShort(6, (short) 4).putInt(8, 8).putInt(12, 4).putInt(16, cps.length);
    f.putShort(28, (short) 10).putShort(32, (short) 4).putShort(36, (short) 8);
    for (int i = 0, p = 40; i < cps.length; i++, p += 20) {
      f.putInt(20 + 4 * i, 20 + 16 * i).putInt(p, p - 28).putInt(p + 4, cps[i]);
      f.putInt(p + 8, 4).putInt(p + 12, len).putInt(p + 16, cps[i]);
    }
    return new FontTable(f, 8);
  }

  @Test
  public void fontMetadataAndPresenter() {
    // U+1F600 lies outside the Basic Multilingual Plane, so it is expected as a surrogate pair
    // after 'A' and a 0. An entry length of 0 is rejected with IllegalArgumentException.
    assertArrayEquals(new char[]{'A', 0, '\uD83D', '\uDE00'},
        (char[]) new BackgroundBitmapLoader(null, font(1, 'A', 0x1F600)).prefs);
    assertThrows(IllegalArgumentException.class, () -> new BackgroundBitmapLoader(null, font(0, 'A')));
    Object s = new Settings(), c = new ConfigStore();
    // The four-supplier form builds a Presenter from the first three parts; the Session supplier
    // is not among the fields checked.
    Presenter p = (Presenter) new BackgroundBitmapLoader((Supplier) () -> app, (Supplier) () -> s,
        (Supplier) () -> c, (Supplier) Session::new).get();
    assertEquals(List.of(app, s, c), List.of(p.context, p.settings, p.configStore));
  }
}
