/*
 * Holds int identifiers for color resources, one public static final field per name, for code that
 * looks a color up by number instead of by name. Every field except dd_debug_log_accent_unknown is
 * initialised with a constant expression, so javac copies those values into each class that reads
 * them, while that one field is set in the static initializer and read from this class at run
 * time. Fields are listed in lexicographic order of their names, and their values rise strictly
 * along that order, though not always by one.
 */
package io.jaldenia.debugdrawer.timber;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so the compiler supplies
 * a public no-argument one, though every member is static and an instance holds no state.
 */
public final class R$color
{
//----------------------------------------------------------------------------------
// Fields
//----------------------------------------------------------------------------------

    public static final  int abc_background_cache_hint_selector_material_dark       = 0x7f060010;
    /**
     * Because values rise strictly down the list, each one is distinct from every other in the
     * class, so any field can serve as a map key or switch label without collision.
     */
    public static final  int abc_background_cache_hint_selector_material_light      = 0x7f060011;
    public static final  int abc_btn_colored_borderless_text_material               = 0x7f060012;
    public static final  int abc_btn_colored_text_material                          = 0x7f060013;
    public static final  int abc_color_highlight_material                           = 0x7f060014;
    /**
     * The step from 0x7f060014 to 0x7f060017 leaves two values unused by this class, so the values
     * are not a dense index and the field count cannot size an array indexed by them.
     */
    public static final  int abc_hint_foreground_material_dark                     = 0x7f060017;
    public static final  int abc_hint_foreground_material_light                    = 0x7f060018;
    public static final  int abc_primary_text_disable_only_material_dark            = 0x7f060019;
    public static final  int abc_primary_text_disable_only_material_light           = 0x7f06001a;
    public static final  int abc_primary_text_material_dark                         = 0x7f06001b;
    public static final  int abc_primary_text_material_light                        = 0x7f06001c;
    public static final  int abc_search_url_text                                    = 0x7f06001d;
    public static final  int abc_search_url_text_normal                             = 0x7f06001e;
    public static final  int abc_search_url_text_pressed                            = 0x7f06001f;
    public static final  int abc_search_url_text_selected                           = 0x7f060020;
    public static final  int abc_secondary_text_material_dark                       = 0x7f060021;
    public static final  int abc_secondary_text_material_light                      = 0x7f060022;
    public static final  int abc_tint_btn_checkable                                 = 0x7f060023;
    public static final  int abc_tint_default                                       = 0x7f060024;
    public static final  int abc_tint_edittext                                      = 0x7f060025;
    public static final  int abc_tint_seek_thumb                                    = 0x7f060026;
    public static final  int abc_tint_spinner                                       = 0x7f060027;
    public static final  int abc_tint_switch_track                                  = 0x7f060028;
    /**
     * accent_material_dark sorts after every abc_ name because 'c' in "acc" follows 'b' in "abc",
     * and its value 0x7f060029 follows the last abc_ value, 0x7f060028.
     */
    public static final  int accent_material_dark                                    = 0x7f060029;
    public static final  int accent_material_light                                  = 0x7f06002a;
    /**
     * Another gap: from 0x7f06002a to 0x7f060046 no value is used, 27 values skipped.
     */
    public static final  int background_floating_material_dark                      = 0x7f060046;
    public static final  int background_floating_material_light                     = 0x7f060047;
    public static final  int background_material_dark                               = 0x7f060049;
    public static final  int background_material_light                              = 0x7f06004a;
    public static final  int bright_foreground_disabled_material_dark               = 0x7f06004c;
    public static final  int bright_foreground_disabled_material_light              = 0x7f06004d;
    public static final  int bright_foreground_inverse_material_dark                = 0x7f06004e;
    public static final  int bright_foreground_inverse_material_light               = 0x7f06004f;
    public static final  int bright_foreground_material_dark                        = 0x7f060050;
    public static final  int bright_foreground_material_light                       = 0x7f060051;
    public static final  int button_material_dark                                   = 0x7f060057;
    public static final  int button_material_light                                  = 0x7f060058;
    /**
     * The dd_debug_log_ fields form one unbroken run from 0x7f0600ab to 0x7f0600b1, accent_unknown
     * included at 0x7f0600ae.
     */
    public static final  int dd_debug_log_accent_debug                              = 0x7f0600ab;
    public static final  int dd_debug_log_accent_error                              = 0x7f0600ac;
    public static final  int dd_debug_log_accent_info                               = 0x7f0600ad;
    /**
     * A blank final, assigned in the static initializer instead of here, so it is not a constant
     * variable: javac does not inline it into readers, and it cannot appear as a case label in a
     * switch, unlike its neighbours.
     */
    public static final  int dd_debug_log_accent_unknown;
    public static final  int dd_debug_log_accent_warn                               = 0x7f0600af;
    public static final  int dd_debug_log_background                                = 0x7f0600b0;
    public static final  int dd_debug_log_level_text                                = 0x7f0600b1;
    public static final  int dim_foreground_disabled_material_dark                  = 0x7f0600d8;
    public static final  int dim_foreground_disabled_material_light                 = 0x7f0600d9;
    public static final  int dim_foreground_material_dark                           = 0x7f0600da;
    public static final  int dim_foreground_material_light                          = 0x7f0600db;
    public static final  int error_color_material_dark                              = 0x7f0600df;
    public static final  int error_color_material_light                             = 0x7f0600e0;
    public static final  int foreground_material_dark                               = 0x7f0600e6;
    public static final  int foreground_material_light                              = 0x7f0600e7;
    public static final  int highlighted_text_material_dark                         = 0x7f0600ec;
    public static final  int highlighted_text_material_light                        = 0x7f0600ed;
    /**
     * The jump from 0x7f0600ed to 0x7f060352 is the widest in the class, yet the order still
     * holds.
     */
    public static final  int material_blue_grey_800                                 = 0x7f060352;
    public static final  int material_blue_grey_900                                 = 0x7f060353;
    public static final  int material_blue_grey_950                                 = 0x7f060354;
    public static final  int material_deep_teal_200                                 = 0x7f060356;
    public static final  int material_deep_teal_500                                 = 0x7f060357;
    public static final  int material_grey_100                                      = 0x7f0603a2;
    public static final  int material_grey_300                                      = 0x7f0603a3;
    /**
     * material_grey_50 comes after material_grey_300 and before material_grey_600 because names
     * sort as text, character by character ('5' after '3', before '6'), not as numbers; its value
     * 0x7f0603a4 follows that order.
     */
    public static final  int material_grey_50                                       = 0x7f0603a4;
    public static final  int material_grey_600                                      = 0x7f0603a5;
    public static final  int material_grey_800                                      = 0x7f0603a6;
    public static final  int material_grey_850                                      = 0x7f0603a7;
    public static final  int material_grey_900                                      = 0x7f0603a8;
    public static final  int notification_action_color_filter                       = 0x7f06043e;
    public static final  int notification_icon_bg_color                             = 0x7f06043f;
    public static final  int primary_dark_material_dark                             = 0x7f060457;
    public static final  int primary_dark_material_light                            = 0x7f060458;
    public static final  int primary_material_dark                                  = 0x7f060459;
    public static final  int primary_material_light                                 = 0x7f06045a;
    public static final  int primary_text_default_material_dark                     = 0x7f06045b;
    public static final  int primary_text_default_material_light                    = 0x7f06045c;
    public static final  int primary_text_disabled_material_dark                    = 0x7f06045d;
    public static final  int primary_text_disabled_material_light                   = 0x7f06045e;
    public static final  int ripple_material_dark                                   = 0x7f060460;
    public static final  int ripple_material_light                                  = 0x7f060461;
    public static final  int secondary_text_default_material_dark                   = 0x7f060464;
    public static final  int secondary_text_default_material_light                  = 0x7f060465;
    public static final  int secondary_text_disabled_material_dark                  = 0x7f060466;
    public static final  int secondary_text_disabled_material_light                 = 0x7f060467;
    public static final  int switch_thumb_disabled_material_dark                    = 0x7f060473;
    public static final  int switch_thumb_disabled_material_light                   = 0x7f060474;
    public static final  int switch_thumb_material_dark                             = 0x7f060475;
    public static final  int switch_thumb_material_light                            = 0x7f060476;
    public static final  int switch_thumb_normal_material_dark                      = 0x7f060477;
    public static final  int switch_thumb_normal_material_light                     = 0x7f060478;
    /**
     * The last pair holds the highest values in the class, 0x7f060483 and 0x7f060484, matching
     * their place at the end of the name order.
     */
    public static final  int tooltip_background_dark                                = 0x7f060483;
    public static final  int tooltip_background_light                               = 0x7f060484;

    static {
        // Runs once when the class is initialised; the language requires a blank static final to
        // be assigned exactly once here, so removing or repeating this line is a compile error.
        dd_debug_log_accent_unknown = 0x7f0600ae;
    }
}
