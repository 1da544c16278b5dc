/*
 * Loads every generated view-binding class found beside two known ones and builds each the way
 * screens do: bind-only bindings through bind on the row layout listed in ROW_LAYOUTS, the rest
 * through their static inflate. Each instance must then have every public View field set and every
 * no-argument getRoot method return non-null, so a binding that names a view its layout lacks
 * fails here. The class total is pinned, so adding or removing a binding forces this test, and
 * ROW_LAYOUTS for bind-only ones, to be updated.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlaro.android.R;

import databinding.ActivityCreateTeamBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding finds all its views in its own layout, by the ids the layout gives them. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Bind-only bindings: the row layout that the screens inflate before calling bind. */
    private static final Map<String, Integer> ROW_LAYOUTS = new HashMap<>();

    static {
        // Keys are simple class names, matched against getSimpleName; a binding listed here is
        // never inflated, and one not listed must offer a static inflate.
        ROW_LAYOUTS.put("CardBinding", R.layout.grid_rummy_contest);
        ROW_LAYOUTS.put("CardItemBinding", R.layout.card_item);
        ROW_LAYOUTS.put("CardItemBinding2", R.layout.card_item2);
        ROW_LAYOUTS.put("CardItemBinding3", R.layout.card_item3);
        ROW_LAYOUTS.put("CardItemBinding4", 2131558521);
        ROW_LAYOUTS.put("CardSummaryBinding", R.layout.item_summary_card);
        ROW_LAYOUTS.put("CircularAvatarItemBinding", R.layout.circular_avatar_item);
        ROW_LAYOUTS.put("CircularItemBinding", R.layout.circular_item);
        ROW_LAYOUTS.put("CircularItemBinding2", R.layout.row_ranking);
        ROW_LAYOUTS.put("ContestItemBinding", 2131558957);
        ROW_LAYOUTS.put("ContestItemBinding2", R.layout.layout_upcoming_json2);
        ROW_LAYOUTS.put("DetailCardBinding", R.layout.detail_card);
        ROW_LAYOUTS.put("DetailInfoItemBinding", R.layout.detail_info_item);
        ROW_LAYOUTS.put("DetailPanelBinding", R.layout.league_list_item);
        ROW_LAYOUTS.put("ItemCardBinding", R.layout.item_card);
        ROW_LAYOUTS.put("LeagueItemBinding", R.layout.league_item);
        ROW_LAYOUTS.put("ProfileCardBinding", R.layout.profile_card);
        ROW_LAYOUTS.put("ProgressItemBinding", R.layout.progress_item);
        ROW_LAYOUTS.put("ThreeLabelsItemBinding", R.layout.three_labels_item);
        ROW_LAYOUTS.put("TwoLineItemBinding", R.layout.detail_item);
        ROW_LAYOUTS.put("TwoTextBinding", R.layout.layout_group_league);
        ROW_LAYOUTS.put("UserRowBinding", R.layout.item_user_row);
    }

    @Test
    public void everyBindingFindsAllItsViews() throws Exception {
        // Inflating through the app theme lets layouts that refer to theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<Class<?>> bindings = new ArrayList<>();
        // The two classes anchor the two binding packages, app.binding and databinding; their
        // class files are listed from disk, so the classes must be loaded from a directory, not a
        // jar.
        for (Class<?> known : new Class<?>[] {ImageItemBinding.class, ActivityCreateTeamBinding.class}) {
            File dir = new File(known.getResource(known.getSimpleName() + ".class").toURI()).getParentFile();
            for (String name : dir.list()) {
                // Matches e.g. CardItemBinding2.class but not CardItemBinding$1.class, because $
                // is not a word character.
                if (name.matches("\\w+Binding\\d?\\.class")) {
                    bindings.add(Class.forName(known.getPackage().getName() + "." + name.replace(".class", "")));
                }
            }
        }
        // Exactly 100 across both packages; a changed total fails here before any binding is
        // built.
        assertEquals(100, bindings.size());

        for (Class<?> type : bindings) {
            Object binding;
            Integer row = ROW_LAYOUTS.get(type.getSimpleName());
            // A bind-only binding gets its row inflated without a parent, then bind is invoked
            // statically on that view.
            if (row != null) {
                View view = inflater.inflate(row, null, false);
                binding = type.getMethod("bind", View.class).invoke(null, view);
            } else {
                try {
                    // Bindings without the one-argument inflate are built through the
                    // three-argument form with no parent and attachToParent false.
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, null, false);
                }
            }
            int views = 0;
            for (Field field : type.getFields()) {
                // Only public instance fields typed View or a subclass count; each must be
                // non-null, and a failure names it as Class.field.
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    views++;
                }
            }
            // A binding with no public View fields fails, since the null checks above would
            // otherwise pass without checking anything.
            assertTrue(type.getSimpleName(), views > 0);
            for (Method method : type.getMethods()) {
                // Covers getRoot and any getRoot-prefixed variant that takes no arguments.
                if (method.getName().startsWith("getRoot") && method.getParameterCount() == 0) {
                    assertNotNull(type.getSimpleName(), method.invoke(binding));
                }
            }
        }
    }
}
