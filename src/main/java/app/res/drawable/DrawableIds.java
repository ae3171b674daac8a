/*
 * Holds named int constants for drawables; all but one are compile-time constants that the
 * compiler copies into calling code.
 */
package app.res.drawable;

public final class DrawableIds {
  /**
   * Blank final set in the static block, so it is not a constant expression: callers read it at
   * run time, and it cannot be a switch case label.
   */
  public static final int abc_vector_test;
  public static final int notification_bg      = 0x7f0700a9;
  public static final int notification_bg_low  = 0x7f0700aa;

  public static final int notification_action_background           = 0x7f0700a8;
  public static final int notification_bg_low_normal              = 0x7f0700ab;
  public static final int notification_bg_low_pressed             = 0x7f0700ac;
  public static final int notification_bg_normal                  = 0x7f0700ad;
  public static final int notification_bg_normal_pressed          = 0x7f0700ae;
  public static final int notification_icon_background            = 0x7f0700af;
  public static final int notification_template_icon_bg           = 0x7f0700b0;
  public static final int notification_template_icon_low_bg       = 0x7f0700b1;
  public static final int notification_tile_bg                    = 0x7f0700b2;
  public static final int notify_panel_notification_icon_bg       = 0x7f0700b3;

  static {
    // The only assignment, required exactly once for a blank static final.
    abc_vector_test = 0x7f07005c;
  }
}
