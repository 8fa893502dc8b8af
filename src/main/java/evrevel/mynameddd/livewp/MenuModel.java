package evrevel.mynameddd.livewp;

import java.util.ArrayList;

/** A menu: an optional title and the titles of its items, in order. */
public final class MenuModel {

  public CharSequence title;
  public final ArrayList<CharSequence> items = new ArrayList<>();
}
