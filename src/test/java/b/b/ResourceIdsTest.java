/*
 * Checks the id constants of Dimen and Drawable by reflection: idFields collects each class's
 * public static final int fields, values reads them, and checkRules requires names to rise
 * alphabetically, values to rise strictly, the end values to match expected numbers and every
 * value's upper 16 bits to equal one block. A third test requires that the two classes share no
 * value.
 */
package b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class ResourceIdsTest {

    @Test
    public void callerReadsDimenIdsAndTheyKeepTheDocumentedRules() throws Exception {
        assertEquals(2131099668, Dimen.abc_action_bar_content_inset_material);
        assertEquals(2131099913, Dimen.tooltip_y_offset_touch);
        checkRules(Dimen.class, 0x7F06, 2131099668, 2131099913);
    }

    @Test
    public void callerReadsDrawableIdsAndTheyKeepTheDocumentedRules() throws Exception {
        assertEquals(2131165190, Drawable.abc_ab_share_pack_mtrl_alpha);
        assertEquals(2131165425, Drawable.tooltip_frame_light);
        checkRules(Drawable.class, 0x7F07, 2131165190, 2131165425);
    }

    @Test
    public void noDrawableValueEqualsADimenValue() throws Exception {
        // A hash set of the Dimen values lets each Drawable value be looked up directly instead of
        // scanning the list.
        Set<Integer> dimens = new HashSet<>(values(idFields(Dimen.class)));
        for (int drawable : values(idFields(Drawable.class))) {
            assertFalse("Drawable value " + drawable + " is also a Dimen value", dimens.contains(drawable));
        }
    }

    /** Names sorted in declaration order, values strictly rising (so distinct), ends and block as documented. */
    private static void checkRules(Class<?> type, int block, int first, int last) throws Exception {
        List<Field> fields = idFields(type);
        List<Integer> values = values(fields);
        // Each field is compared with its predecessor in the order reflection lists them; the
        // strict less-than also fails on duplicate values.
        for (int i = 1; i < fields.size(); i++) {
            String before = fields.get(i - 1).getName();
            String name = fields.get(i).getName();
            assertTrue(before + " comes after " + name, before.compareTo(name) < 0);
            assertTrue(name + " does not rise above " + before, values.get(i - 1) < values.get(i));
        }
        assertEquals(first, (int) values.get(0));
        assertEquals(last, (int) values.get(values.size() - 1));
        for (int i = 0; i < values.size(); i++) {
            // The unsigned shift keeps the upper 16 bits; for example, 2131099668 is 0x7F060014,
            // which shifts to 0x7F06.
            assertEquals(fields.get(i).getName() + " is outside its block", block, values.get(i) >>> 16);
        }
    }

    private static List<Field> idFields(Class<?> type) {
        int constant = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            // All three modifier bits must be present, and fields of any type other than int are
            // skipped.
            if ((field.getModifiers() & constant) == constant && field.getType() == int.class) {
                fields.add(field);
            }
        }
        // An empty list would make values.get(0) throw in checkRules, so this fails first with a
        // clearer message.
        assertFalse(type.getSimpleName() + " has no ids", fields.isEmpty());
        return fields;
    }

    private static List<Integer> values(List<Field> fields) throws IllegalAccessException {
        List<Integer> values = new ArrayList<>();
        for (Field field : fields) {
            // A null receiver is accepted because every collected field is static.
            values.add(field.getInt(null));
        }
        return values;
    }
}
