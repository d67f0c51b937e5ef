/*
 * Maps Android data binding layout ids and view tags to the generated binding classes for this
 * app's layouts. A layout id is first turned into a small index through layoutIndices, and
 * getDataBinder then checks the root view's tag to choose between the default and landscape
 * binding where a layout has both. getLayoutId works the other way, turning a tag string into its
 * layout id through LayoutIdLookup, and convertBrIdToString names binding variable ids. Ids this
 * mapper does not know give null or 0, and collectDependencies supplies one further mapper from
 * the data binding base adapters library.
 */
package com.solvinex.retro_saga;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityBillingBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameDetailBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameDetailBindingLandImpl;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameDownloadingListBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameFavoriteBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameListBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameSearchBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26FragmentGameInitializedBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26GameDownloadListItemBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26GameDownloadListItemBindingLandImpl;
import com.solvinex.retro_saga.databinding.AbcNs26GameNormalListItemBindingImpl;
import com.solvinex.retro_saga.databinding.AbcNs26GameNormalListItemBindingLandImpl;

import res.AppLayouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A layout id missing from this SparseIntArray reads back as 0, which getDataBinder treats as
     * not handled; every stored value is from 1 to 9, so the test index > 0 separates known
     * layouts from unknown ones.
     */
    public static final SparseIntArray layoutIndices = new SparseIntArray(9);

    // Maps each layout resource id to the switch case in getDataBinder.
    static {
        layoutIndices.put(AppLayouts.abc_ns26_activity_billing, 1);
        layoutIndices.put(AppLayouts.abc_ns26_activity_game_detail, 2);
        layoutIndices.put(AppLayouts.abc_ns26_activity_game_downloading_list, 3);
        layoutIndices.put(AppLayouts.abc_ns26_activity_game_favorite, 4);
        layoutIndices.put(AppLayouts.abc_ns26_activity_game_list, 5);
        layoutIndices.put(AppLayouts.abc_ns26_activity_game_search, 6);
        layoutIndices.put(AppLayouts.abc_ns26_fragment_game_initialized, 7);
        layoutIndices.put(AppLayouts.abc_ns26_game_download_list_item, 8);
        layoutIndices.put(AppLayouts.abc_ns26_game_normal_list_item, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a one-entry list holding the base adapters mapper, so ids this class does not
        // cover can be resolved through that mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static class BrIdNameLookup {
        public static final SparseArray<String> brNames = new SparseArray<>(2);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "game");
        }
    }

    /**
     * Looks the id up in BrIdNameLookup, where 0 is "_all" and 1 is "game"; any other id gets null
     * from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNameLookup.brNames.get(localId);
    }

    /**
     * Resolves a binding for a single root view: for example, the id for
     * abc_ns26_activity_game_detail maps to index 2, where the tag
     * "layout-land/abc_ns26_activity_game_detail_0" builds the land binding, the "layout/" tag
     * builds the default one, and any other tag throws IllegalArgumentException. An id missing
     * from layoutIndices gives index 0, and the method returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int layoutIndex = layoutIndices.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding class, so
            // it fails here instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (layoutIndex) {
                case 1:
                    if ("layout/abc_ns26_activity_billing_0".equals(tag)) {
                        return new AbcNs26ActivityBillingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_activity_billing is invalid. Received: " + tag);
                // Layouts with a landscape variant check both tags; the two tags differ, so the
                // order of the checks does not change which binding is built.
                case 2:
                    if ("layout-land/abc_ns26_activity_game_detail_0".equals(tag)) {
                        return new AbcNs26ActivityGameDetailBindingLandImpl(dataBindingComponent, view);
                    }
                    if ("layout/abc_ns26_activity_game_detail_0".equals(tag)) {
                        return new AbcNs26ActivityGameDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_activity_game_detail is invalid. Received: " + tag);
                case 3:
                    if ("layout/abc_ns26_activity_game_downloading_list_0".equals(tag)) {
                        return new AbcNs26ActivityGameDownloadingListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_activity_game_downloading_list is invalid. Received: " + tag);
                case 4:
                    if ("layout/abc_ns26_activity_game_favorite_0".equals(tag)) {
                        return new AbcNs26ActivityGameFavoriteBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_activity_game_favorite is invalid. Received: " + tag);
                case 5:
                    if ("layout/abc_ns26_activity_game_list_0".equals(tag)) {
                        return new AbcNs26ActivityGameListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_activity_game_list is invalid. Received: " + tag);
                case 6:
                    if ("layout/abc_ns26_activity_game_search_0".equals(tag)) {
                        return new AbcNs26ActivityGameSearchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_activity_game_search is invalid. Received: " + tag);
                case 7:
                    if ("layout/abc_ns26_fragment_game_initialized_0".equals(tag)) {
                        return new AbcNs26FragmentGameInitializedBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_fragment_game_initialized is invalid. Received: " + tag);
                case 8:
                    if ("layout/abc_ns26_game_download_list_item_0".equals(tag)) {
                        return new AbcNs26GameDownloadListItemBindingImpl(dataBindingComponent, view);
                    }
                    if ("layout-land/abc_ns26_game_download_list_item_0".equals(tag)) {
                        return new AbcNs26GameDownloadListItemBindingLandImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_game_download_list_item is invalid. Received: " + tag);
                case 9:
                    if ("layout-land/abc_ns26_game_normal_list_item_0".equals(tag)) {
                        return new AbcNs26GameNormalListItemBindingLandImpl(dataBindingComponent, view);
                    }
                    if ("layout/abc_ns26_game_normal_list_item_0".equals(tag)) {
                        return new AbcNs26GameNormalListItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for abc_ns26_game_normal_list_item is invalid. Received: " + tag);
                // No stored index reaches this branch, since every value from 1 to 9 has its own
                // case; it would fall through to the null return.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null tag or one not in LayoutIdLookup; a known tag gives its layout id,
     * which getDataBinder accepts as input.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer num;
        if (tag == null || (num = LayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Twelve tags map to nine layout ids: the game detail, download list item and normal list item
     * layouts each have a "layout/" and a "layout-land/" tag pointing to the same id, and
     * getDataBinder then uses the tag to choose the binding class.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(12);

        static {
            layoutIds.put("layout/abc_ns26_activity_billing_0", AppLayouts.abc_ns26_activity_billing);
            layoutIds.put("layout-land/abc_ns26_activity_game_detail_0", AppLayouts.abc_ns26_activity_game_detail);
            layoutIds.put("layout/abc_ns26_activity_game_detail_0", AppLayouts.abc_ns26_activity_game_detail);
            layoutIds.put("layout/abc_ns26_activity_game_downloading_list_0", AppLayouts.abc_ns26_activity_game_downloading_list);
            layoutIds.put("layout/abc_ns26_activity_game_favorite_0", AppLayouts.abc_ns26_activity_game_favorite);
            layoutIds.put("layout/abc_ns26_activity_game_list_0", AppLayouts.abc_ns26_activity_game_list);
            layoutIds.put("layout/abc_ns26_activity_game_search_0", AppLayouts.abc_ns26_activity_game_search);
            layoutIds.put("layout/abc_ns26_fragment_game_initialized_0", AppLayouts.abc_ns26_fragment_game_initialized);
            layoutIds.put("layout/abc_ns26_game_download_list_item_0", AppLayouts.abc_ns26_game_download_list_item);
            layoutIds.put("layout-land/abc_ns26_game_download_list_item_0", AppLayouts.abc_ns26_game_download_list_item);
            layoutIds.put("layout-land/abc_ns26_game_normal_list_item_0", AppLayouts.abc_ns26_game_normal_list_item);
            layoutIds.put("layout/abc_ns26_game_normal_list_item_0", AppLayouts.abc_ns26_game_normal_list_item);
        }
    }

    /**
     * The array form never builds a binding: it returns null for a null or empty array, an unknown
     * layout id, or a first view that has a tag, and throws only when the layout is known and the
     * first view's tag is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        if (viewArr == null || viewArr.length == 0 || layoutIndices.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
