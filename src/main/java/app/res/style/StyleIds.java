/*
 * Holds named int constants for styles; all but one are inlined into callers at compile time.
 */
package app.res.style;

public final class StyleIds {
  public static final int TextAppearance_Compat_Notification      =0x7f0f0159;
  public static final int TextAppearance_Compat_Notification_Info =0x7f0f015a;
  public static final int TextAppearance_Compat_Notification_Line2=0x7f0f015b;
  public static final int TextAppearance_Compat_Notification_Time =0x7f0f015c;
  public static final int TextAppearance_Compat_Notification_Title=0x7f0f015d;
  public static final int Widget_Compat_NotificationActionContainer=0x7f0f023b;
  public static final int Widget_Compat_NotificationActionText    =0x7f0f023c;
  public static final int Widget_Support_CoordinatorLayout;

  static {
    // Because the value is assigned here rather than in the declaration, a change reaches callers
    // without recompiling them, unlike every other field here.
    Widget_Support_CoordinatorLayout = 0x7f0f02a4;
  }
}
