/*
 * Holds three fixed arrays of attribute resource ids, grouped as theme, android and custom sets,
 * with no code of its own.
 */
package app.resourceids;

public abstract class AttrIds {
   /**
    * Each array's order is part of its meaning to any code that indexes it; inserting or
    * reordering an id shifts every later index.
    */
   public static final int[] themeAttrIds = new int[] {
      2130968648,
      2130968649,
      2130968962,
      2130969050,
      2130969051,
      2130969052,
      2130969053,
      2130969574,
      2130969607,
      2130969609,
      2130970033
   };
   public static final int[] androidAttrIds = new int[] {
      16843056,
      16843090,
      2130969003,
      2130969005,
      2130969211,
      2130969265,
      2130969267,
      2130969278,
      2130969287,
      2130969296,
      2130969387,
      2130969390,
      2130970006
   };
   public static final int[] customAttrIds = new int[] {
      2130968816,
      2130968817,
      2130968818,
      2130968819,
      2130968820,
      2130968821,
      2130968822,
      2130968823,
      2130968824,
      2130968825,
      2130968826,
      2130968827,
      2130968828,
      2130968829
   };
}
