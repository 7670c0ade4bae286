import b.b.Dimen;
import b.b.Drawable;

/** Reads a few ids as a caller does, by naming the constants, and prints each in decimal and hex. */
public class PrintIds {
    public static void main(String[] args) {
        print("Dimen.abc_action_bar_content_inset_material", Dimen.abc_action_bar_content_inset_material);
        print("Dimen.tooltip_y_offset_touch", Dimen.tooltip_y_offset_touch);
        print("Drawable.abc_ab_share_pack_mtrl_alpha", Drawable.abc_ab_share_pack_mtrl_alpha);
        print("Drawable.tooltip_frame_light", Drawable.tooltip_frame_light);
    }

    private static void print(String name, int id) {
        System.out.println(name + " = " + id + " (0x" + Integer.toHexString(id).toUpperCase() + ")");
    }
}
