/*
 * Holds nine public static arrays of fixed integer constants, each in ascending order, with
 * between two and ten entries. The class is abstract and has only static members, so it serves as
 * a holder and is not instantiated.
 */
package app.ui;

public abstract class AttrIds {

  /**
   * An element's index is its position in the array, so inserting an entry in the middle moves the
   * index of every entry after it.
   */
  public static final int[] attrsSet1 = {
      2130968671,
      2130968672,
      2130968682,
  };

  public static final int[] attrsSet2 = {
      2130968710,
      2130968711,
      2130968712,
      2130968713,
      2130968714,
  };

  public static final int[] attrsSet3 = {
      2130968736,
      2130968737,
      2130969143,
  };

  public static final int[] attrsSet4 = {
      2130968757,
      2130968758,
      2130969266,
      2130969813,
  };

  /**
   * Ten entries here, in two runs of five consecutive values.
   */
  public static final int[] attrsSet5 = {
      2130969562,
      2130969563,
      2130969564,
      2130969565,
      2130969566,
      2130969755,
      2130969756,
      2130969757,
      2130969758,
      2130969759,
  };

  public static final int[] attrsSet6 = {
      2130968578,
      2130969034,
      2130969312,
      2130969682,
      2130969750,
      2130969751,
      2130969806,
      2130969960,
  };

  public static final int[] attrsSet7 = {
      2130968818,
      2130969238,
      2130969631,
  };

  public static final int[] attrsSet8 = {
      2130969074,
      2130969075,
  };

  public static final int[] attrsSet9 = {
      2130969623,
      2130969727,
      2130969859,
      2130969906,
  };

}
