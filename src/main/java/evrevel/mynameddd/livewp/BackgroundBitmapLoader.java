/*
 * The four untyped fields mean different things depending on which constructor built the instance,
 * and each method casts them to the types it needs, so a method called on an instance built by
 * another constructor fails with ClassCastException or NullPointerException. When built from a
 * Context, the class decodes wallpaper backgrounds from assets or from an image the user chose,
 * and fonts from assets, guided by stored preferences. When built from a parent and an Evaluator,
 * it acts as a variable scope: values maps names to Values, queue holds names that assignments
 * skip, and lookups walk up through base. The other constructors serve the Supplier-based get, the
 * JSON writer, the cached permission checks and a glyph table read from a font buffer.
 */
package evrevel.mynameddd.livewp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class BackgroundBitmapLoader implements Loader, Provider {

    /**
     * Set on the first getInstance call. Mode 0 leaves base, prefs and values null and puts an
     * empty ArrayDeque in queue.
     */
    public static BackgroundBitmapLoader instance;
    public Object base;
    public Object prefs;
    public Object values;

    public Object queue;

    public BackgroundBitmapLoader(Context context) {
        this.values = new float[]{
                0.58f, 0.68f, 1f, 0.65f, 0.6f, 0.58f, 0.5f, 0.63f, 0.72f, 0.72f,
                0.95f, 0.8f, 0.48f, 0.58f, 0.68f, 0.65f, 0.48f, 0.6f, 0.62f, 0.68f,
                0.57f, 0.58f, 0.41f, 0.62f, 0.65f, 0.5f, 0.6f, 0.35f, 1.25f, 1.25f,
                0.72f, 0.95f, 0.7f, 0.58f, 0.66f, 0.65f, 0.6f, 0.83f, 0.56f, 0.68f,
                0.57f, 0.8f, 0.8f, 0.8f, 0.64f, 0.72f, 0.68f, 0.52f, 0.82f, 0.66f,
                0.72f, 0.78f, 0.82f, 0.8f, 0.65f, 0.54f, 0.98f, 0.56f, 0.76f, 0.5f,
                0.6f, 0.6f, 0.32f, 0.74f, 0.62f, 0.96f
        };
        this.queue = new float[]{
                4.8f, 2.68f, 1.95f, 1.45f, 1.15f, 0.98f, 0.85f, 0.74f, 0.68f, 0.6f, 0.54f, 0.5f
        };
        // The asset, font and background loaders below require base to be a Context and prefs to
        // be a PreferenceStore.
        this.base = context;

        this.prefs = new PreferenceStore(context);
    }

    public BackgroundBitmapLoader(Typeface typeface, FontTable fontTable) {

        this.values = new CodepointTrie(1024);
        this.base = fontTable;
        this.queue = typeface;
        // The glyph count is the length of the vector referenced by field slot 6
        BufferTable table = (FontTable) base;
        int tableOffset = table.fieldOffset(6);
        int glyphCount;
        if (tableOffset != 0) {
            // The int at vectorPos is a relative offset to the vector, and the vector's first int
            // is its length. For example, with position 100 and field offset 8, vectorPos is 108;
            // if the int there is 20, the length is read at 128. A field offset of 0 means the
            // field is absent, and the count is then 0.
            int vectorPos = tableOffset + table.position;
            int lengthPos = table.buffer.getInt(vectorPos) + vectorPos;
            glyphCount = table.buffer.getInt(lengthPos);
        } else {
            glyphCount = 0;
        }
        // Each glyph gets two chars so that a supplementary codepoint fits, since
        // Character.toChars writes those as a surrogate pair. A codepoint in the basic plane fills
        // only the first slot and leaves the second as char zero.
        this.prefs = new char[glyphCount * 2];
        BufferTable countTable = (FontTable) base;
        // Reads the same vector length a second time, so count equals glyphCount and the loop
        // covers the whole char buffer.
        int countOffset = countTable.fieldOffset(6);
        int count;
        if (countOffset != 0) {
            int vectorPos = countOffset + countTable.position;
            int lengthPos = countTable.buffer.getInt(vectorPos) + vectorPos;
            count = countTable.buffer.getInt(lengthPos);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            final CharacterNode node = new CharacterNode(this, i);
            BufferTable metadata = node.getMetadata();
            // The codepoint is stored in field slot 4 of the node's metadata
            int codepointOffset = metadata.fieldOffset(4);
            // When the codepoint field is missing, codepoint 0 is written. An invalid codepoint
            // makes Character.toChars throw IllegalArgumentException.
            Character.toChars(codepointOffset != 0
                            ? metadata.buffer.getInt(codepointOffset + metadata.position) : 0,
                    (char[]) this.prefs, i * 2);
            // The length is checked before put, which receives the range 0 to length minus one; a
            // length of 3 gives 0..2.
            Checks.checkArgument("invalid metadata codepoint length", node.getLength() > 0);
            ((CodepointTrie) values).put(node, 0, node.getLength() - 1);
        }
    }

    /**
     * Uses the system resources' display metrics, so the result depends on no app Context.
     */
    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. That instance comes from
     * mode 0, which suits the permission checks because both of their cache fields start null.
     */
    public static synchronized BackgroundBitmapLoader getInstance() {
        if (instance == null) {
            instance = new BackgroundBitmapLoader(0);
        }
        return instance;
    }

    public BackgroundBitmapLoader(Object base, Object prefs, Object values, Object queue) {
        this.base = base;
        this.prefs = prefs;
        this.values = values;
        this.queue = queue;
    }

    /**
     * The bitmap covers the whole screen at four bytes per pixel; a 1080 by 2400 screen needs
     * about 10.4 MB.
     */
    public static Bitmap createColoredBitmap(int color) {
        Bitmap image = Bitmap.createBitmap(screenWidth(), screenHeight(), Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        return image;
    }

    public BackgroundBitmapLoader(int mode) {
        // Mode 1 leaves every field null
        if (mode == 2) {
            this.base = new BufferPool(256, 0);
            this.prefs = new BufferPool(256, 0);
            this.values = new BufferPool(256, 0);
            this.queue = new PoolSlot[32];
        } else if (mode == 4) {
            this.base = new KeyedStore();
            this.prefs = new SparseArray<>();
            this.values = new IndexStore();
            this.queue = new KeyedStore();
        } else if (mode != 1) {
            this.base = null;
            this.prefs = null;
            this.values = null;
            this.queue = new ArrayDeque();
        }
    }

    public final Bitmap loadAssetBitmap(int width, int height, String path) {
        InputStream ims = null;
        Bitmap bitmap = null;

        // Get the dimensions of the bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; it allocates no pixels.
        options.inJustDecodeBounds = true;

        try {
            ims = ((Context) base).getAssets().open(path);
            BitmapFactory.decodeStream(ims, null, options);
            ims.close();
        } catch (IOException ignored) {
        }

        // Calculate inSampleSize
        int sampleSize = 1;
        final int rawHeight = options.outHeight;
        final int rawWidth = options.outWidth;
        // The sample size doubles while both halved dimensions, divided by it, stay at or above
        // the request, so the result can be larger than requested but never smaller. For a 3000
        // wide by 4000 high image and a request of 1080 by 1920, halves are 1500 and 2000: size 1
        // passes, so it becomes 2; at 2, 1000 is below 1920, so it stops. The decode is then 1500
        // by 2000.
        if (rawHeight > height || rawWidth > width) {

            final int halfHeight = rawHeight / 2;
            final int halfWidth = rawWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / sampleSize) >= height
                    && (halfWidth / sampleSize) >= width) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try {
            // The bounds pass consumed the first stream, so the asset is opened again for the full
            // decode with the same options.
            ims = ((Context) base).getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(ims, null, options);
            ims.close();
            return bitmap;
        } catch (IOException ignored) {
            // An IOException in either pass is swallowed. This returns whatever was decoded before
            // the failure, which is null if nothing was.
            return bitmap;
        }
    }

    @SuppressWarnings("deprecation")
    public final Bitmap loadUserBackground() {
        // A missing preference reads as the empty string and falls back to the bundled background
        // asset.
        String uri = ((PreferenceStore) prefs).sharedPreferences.getString("my_photo_background_pref", "");
        Bitmap bitmap;
        if (uri.equals("")) {
            bitmap = loadAssetBitmap(screenWidth(), screenHeight(),
                    TableReader.assetPath("black_art/bg", 1, ".jpg"));
        } else {
            try {
                // The full-size image is decoded first and then stretched with filtering to
                // exactly the screen size, so its aspect ratio is not kept.
                bitmap = Bitmap.createScaledBitmap(
                        MediaStore.Images.Media.getBitmap(((Context) base).getContentResolver(), Uri.parse(uri)),
                        screenWidth(), screenHeight(), true);
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        return bitmap;
    }

    public final Typeface loadFont(int fontNumber) {
        // fontNumber is zero-based: 0 loads fonts/style1.ttf and 2 loads fonts/style3.ttf.
        return Typeface.createFromAsset(((Context) base).getAssets(), "fonts" + "/style" + (fontNumber + 1) + ".ttf");
    }

    @Override
    public final Object get() {
        // Requires the four-argument constructor with Supplier fields. The suppliers are asked in
        // this order: context, settings, config store, session.
        Context context = (Context) ((Supplier) this.base).get();
        Settings settings = (Settings) ((Supplier) this.prefs).get();
        ConfigStore configStore = (ConfigStore) ((Supplier) this.values).get();
        // Resolved but not passed to the presenter
        Session session = (Session) ((Supplier) this.queue).get();
        return new Presenter(context, settings, configStore);
    }

    public final Bitmap loadDefaultBackground() {
        // The stored background index is zero-based: the default 0 loads black_art/bg1.jpg and 2
        // loads black_art/bg3.jpg.
        return loadAssetBitmap(screenWidth(), screenHeight(), "black_art/bg" + (((PreferenceStore) prefs).sharedPreferences.getInt("wallpaper_background_pref", 0) + 1) + ".jpg");
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        // Requires the four-argument constructor with a String URI, a String verb, a header Map
        // and a byte array body.
        String uri = (String) base;
        String verb = (String) prefs;
        Map headers = (Map) values;
        byte[] body = (byte[]) queue;
        // Writes a "params" object with a nested "firstline" holding uri and verb, then the
        // headers, then an optional body. Because name is called, the writer must already be
        // inside an open object.
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("uri").value(uri);
        writer.name("verb").value(verb);
        writer.endObject();
        JsonHelper.writeHeaders(writer, headers);
        // A null body omits the key entirely. Base64.DEFAULT inserts line breaks into long output.
        if (body != null) {
            writer.name("body").value(Base64.encodeToString(body, Base64.DEFAULT));
        }
        writer.endObject();
    }

    public final boolean hasNetworkStatePermission(Context context) {
        // The first call caches the check in values, which must start as null or a Boolean.
        if (values == null) {
            values = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        // While the permission is missing, the message is logged on every call, not only the
        // first, and only when debug logging is enabled for that tag.
        if (!((Boolean) values).booleanValue() && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) values).booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        // Cached in prefs, apart from the network check's cache in values, so the two checks do
        // not overwrite each other.
        if (prefs == null) {
            prefs = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        if (!((Boolean) prefs).booleanValue() && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) prefs).booleanValue();
    }

    public final BackgroundBitmapLoader createChild() {
        // The child shares this scope's evaluator and starts with empty maps, so a name resolves
        // in the child first and then up through this scope.
        return new BackgroundBitmapLoader(this, (Evaluator) this.prefs);
    }

    public BackgroundBitmapLoader(BackgroundBitmapLoader base, Evaluator evaluator) {
        this.values = new HashMap();
        this.queue = new HashMap();
        this.base = base;
        this.prefs = evaluator;
    }

    public final Value evaluateList(ValueList list) {
        // An empty list returns Value.NULL. Otherwise the result is the last value, or the first
        // ControlFlow result, which stops the loop so later entries are not evaluated.
        Value result = Value.NULL;
        Iterator iterator = list.indices();
        while (iterator.hasNext()) {
            int i = (Integer) iterator.next();
            result = ((Evaluator) this.prefs).evaluate(this, list.get(i));
            if (result instanceof ControlFlow) {
                break;
            }
        }
        return result;
    }

    public final Value evaluateNode(Value node) {
        // Evaluates the node against this scope, so names inside it resolve from here upward.
        return ((Evaluator) this.prefs).evaluate(this, node);
    }

    public final Value lookup(String identifier) {
        BackgroundBitmapLoader context = this;
        // The nearest scope that holds the name wins, so a child's entry shadows the same name in
        // its parents.
        while (!((Map) context.values).containsKey(identifier)) {
            BackgroundBitmapLoader parent = (BackgroundBitmapLoader) context.base;
            if (parent != null) {
                context = parent;
            } else {
                // Reached only after the root scope, whose base is null, also lacks the name.
                throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{identifier}));
            }
        }
        return (Value) ((Map) context.values).get(identifier);
    }

    public final void assignLocal(String identifier, Value value) {
        // Touches only this scope's map and never a parent's. A name present in queue makes the
        // call do nothing, and a null value removes the name instead of storing null.
        if (!((Map) this.queue).containsKey(identifier)) {
            if (value == null) {
                ((Map) this.values).remove(identifier);
            } else {
                ((Map) this.values).put(identifier, value);
            }
        }
    }

    public final boolean isDefined(String identifier) {
        BackgroundBitmapLoader context = this;
        while (!((Map) context.values).containsKey(identifier)) {
            BackgroundBitmapLoader parent = (BackgroundBitmapLoader) context.base;
            if (parent != null) {
                context = parent;
            } else {
                return false;
            }
        }
        return true;
    }

    public final void setVariable(String identifier, Value value) {
        BackgroundBitmapLoader context = this;
        // Climbs only while some ancestor defines the name. If the grandparent holds x and the
        // parent does not, parent.isDefined(x) is true at each step, so the loop reaches the
        // grandparent. If no ancestor holds x, the loop stays at this scope and x becomes local.
        while (!((Map) context.values).containsKey(identifier)) {
            BackgroundBitmapLoader parent = (BackgroundBitmapLoader) context.base;
            if (parent == null || !parent.isDefined(identifier)) {
                break;
            }
            context = parent;
        }
        // The skip check uses the queue of the scope that was found, not this scope's queue.
        if (!((Map) context.queue).containsKey(identifier)) {
            if (value == null) {
                ((Map) context.values).remove(identifier);
            } else {
                ((Map) context.values).put(identifier, value);
            }
        }
    }
}
