// First-commit parts of SharedHolder.java that no longer stand in it: the library roles that R8 merged
// into the class (and the mangled forms of the app lines rewritten there). Kept out of the build
// (build/excluded-sources.txt); nothing runs them.

import android.content.res.ColorStateList;

import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.R;
import androidx.appcompat.widget.D_2;
import androidx.appcompat.widget.E0_2;
import androidx.appcompat.widget.e0_2;
import androidx.appcompat.widget.final__2;

import java.util.LinkedHashSet;

import colors.ClickListener2Helper;
import state.StateHost;
import theme.ThemeChangeListener;


 * Holder of six values shared by several uses: view bindings, AppCompat's
 * drawable tint lookup tables and a lock-guarded pair of sets.

     * The fields are typed Object because each constructor fills them with different things:
     * views, int arrays of drawable ids, or a lock and sets. Callers must cast to what their
     * constructor stored, and a wrong cast throws ClassCastException.

     * This is a linear scan. An empty array yields false, and a null array throws
     * NullPointerException.

    public static boolean containsId(int id, int[] ids) {
            for (int candidate : ids)

                if (candidate == id)
                return true;}

     * Builds four state/color pairs, where row i of states matches colors[i]. ColorStateList
     * returns the color of the first row that matches, so reordering the rows changes which color
     * wins. The last color is iconColorSize itself, unblended.

    public static ColorStateList createControlColorStateList(Context context, int iconColorSize) {
            int highlightColor = E0_2.extends__3(context, R.attr.colorControlHighlight);
            int disabledColor = E0_2.default__3(context, R.attr.colorButtonNormal);
            int[][] states = new int[4][];
            states[0] = E0_2.default__3;
        states[1] = E0_2.finally__2;
        states[2] = E0_2.extends__3;
        states[3] = E0_2.private__3;
        int pressedColor = ClickListener2Helper.blend(highlightColor, iconColorSize);
        int focusedColor = ClickListener2Helper.blend(highlightColor, iconColorSize);
        int[] colors = new int[]{disabledColor, pressedColor, focusedColor, iconColorSize};
            return new ColorStateList(states, colors);

     * Builds a three-layer rating drawable from empty stars, half stars and a horizontally tiled
     * progress layer. The second argument is a Context despite its name. ratingStarHalfWidth is a
     * dimension resource id that sets the square tile size.

    public static LayerDrawable createRatingDrawable(e0_2 ads, Context drawable, int ratingStarHalfWidth) {
            Resources res = drawable.getResources();
            // This is the pixel size of each tile. For example, 16 px gives a 16 x 16 bitmap of
            // 1,024 bytes in ARGB_8888.
            int dimension = res.getDimensionPixelSize(ratingStarHalfWidth);
            Drawable star = ads.extends__3(drawable, R.drawable.abc_star_black_48dp);
            Drawable halfStar = ads.extends__3(drawable, R.drawable.abc_star_half_black_48dp);
            BitmapDrawable emptyDrawable;
            BitmapDrawable progressDrawable;
            // The loaded star is reused as is only when it is already a BitmapDrawable of exactly
            // the tile size. Anything else is rasterized below.
            if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == dimension && star.getIntrinsicHeight() == dimension) {
                BitmapDrawable tileBitmapDrawable = (BitmapDrawable) star;
                emptyDrawable = tileBitmapDrawable;
                // A second BitmapDrawable over the same bitmap keeps the tile mode set below on
                // the progress layer, not on the empty one.
                progressDrawable = new BitmapDrawable(tileBitmapDrawable.getBitmap());

                Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // draw paints into the current bounds, so they are set to fill the tile first.
                star.setBounds(0, 0, dimension, dimension);
                star.draw(canvas);
                emptyDrawable = new BitmapDrawable(bitmap);
                progressDrawable = new BitmapDrawable(bitmap);

            // REPEAT tiles the star across the width, so progress shows a row of stars instead of
            // one stretched star.
            progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
                BitmapDrawable secondaryDrawable;
            // The same reuse-or-rasterize rule as for the full star applies here.
            if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == dimension && halfStar.getIntrinsicHeight() == dimension) {
                    BitmapDrawable halfDrawable = (BitmapDrawable) halfStar;
                    secondaryDrawable = halfDrawable;

                    Bitmap secondaryBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
                    Canvas secondaryCanvas = new Canvas(secondaryBitmap);
                    halfStar.setBounds(0, 0, dimension, dimension);
                    halfStar.draw(secondaryCanvas);
                    secondaryDrawable = new BitmapDrawable(secondaryBitmap);

                Drawable[] layers = new Drawable[]{emptyDrawable, secondaryDrawable, progressDrawable};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                // ProgressBar and RatingBar find their layers by these ids, so each id must stay
                // on the layer at the matching index.
                layerDrawable.setId(0, android.R.id.background);
                layerDrawable.setId(1, android.R.id.secondaryProgress);
                layerDrawable.setId(2, android.R.id.progress);
                return layerDrawable;

     * mutate() gives this drawable its own state, so the color filter does not spread to other
     * drawables sharing it. A null tintMode falls back to final__2.default__3.

    public static void tintDrawable(Drawable drawable, int tint, PorterDuff.Mode tintMode) {
            int[] stateSet = D_2.Hello;
            drawable.mutate().setColorFilter(final__2.extends__3(tint, tintMode == null ? final__2.default__3 : tintMode));

     * Copies tertiaryView with secondaryView as the lock, so callers can iterate the result
     * without holding it. This only works on instances from the StateHost constructor; on others
     * the cast fails.

    public ArrayList getSnapshotA() {
            Object lock = secondaryView;
            Object snapshot;
            synchronized (lock) {
                snapshot = new ArrayList((LinkedHashSet) tertiaryView);

            return (ArrayList) snapshot;

     * Returns tertiaryView items followed by quinaryView items, each in insertion order. The outer
     * lock is held across both copies so the two sets are read as one view. Items present in both
     * sets appear twice.

    public ArrayList getAllItems() {
            synchronized (secondaryView) {
                ArrayList list = new ArrayList();
                list.addAll(getSnapshotA());

                ArrayList pending;
                // Java monitors are reentrant, so re-taking secondaryView here and inside
                // getSnapshotA does not block this thread.
                synchronized (secondaryView) {
                    pending = new ArrayList((LinkedHashSet) quinaryView);

                list.addAll(pending);
                return list;

     * Maps a drawable resource id to its base tint list, or returns null when nothing matches. The
     * int-array lookups need an instance from the no-argument constructor; on others the casts
     * throw ClassCastException.

    public ColorStateList getTintList(Context context, int resId) {
            ColorStateList baseColor;
            if (resId == R.drawable.abc_edit_text_material) {
                baseColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_edittext);
            } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
                baseColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_switch_track);
            } else if (resId == R.drawable.abc_switch_thumb_material) {
                int[][] states = new int[3][];
                int[] colors = new int[3];
                // When the thumb color is stateful, its own colors fill the first and last rows.
                // Otherwise all three colors come from theme attribute lookups.
                ColorStateList thumbColor = E0_2.finally__2(context, R.attr.colorSwitchThumbNormal);
                if (thumbColor != null && thumbColor.isStateful()) {
                    int[] checkedStateSet = E0_2.default__3;
                    states[0] = checkedStateSet;
                    // A default of 0 means a state set with no match in thumbColor yields 0.
                    colors[0] = thumbColor.getColorForState(checkedStateSet, 0);
                    states[1] = E0_2.package__3;
                    colors[1] = E0_2.extends__3(context, R.attr.colorControlActivated);
                    states[2] = E0_2.private__3;
                    colors[2] = thumbColor.getDefaultColor();

                    int[] checkedStateSet = E0_2.default__3;
                    states[0] = checkedStateSet;
                    colors[0] = E0_2.default__3(context, R.attr.colorSwitchThumbNormal);
                    states[1] = E0_2.package__3;
                    colors[1] = E0_2.extends__3(context, R.attr.colorControlActivated);
                    states[2] = E0_2.private__3;
                    colors[2] = E0_2.extends__3(context, R.attr.colorSwitchThumbNormal);

                baseColor = new ColorStateList(states, colors);
            } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                baseColor = createControlColorStateList(context, E0_2.extends__3(context, R.attr.colorButtonNormal));
            } else if (resId == R.drawable.abc_btn_borderless_material) {
                // Borderless buttons pass 0, so the last row of the list is fully transparent.
                baseColor = createControlColorStateList(context, 0);
            } else if (resId == R.drawable.abc_btn_colored_material) {
                baseColor = createControlColorStateList(context, E0_2.extends__3(context, R.attr.colorAccent));
            } else if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
                // The explicit ids above are checked first, and these tables in this order. An id
                // listed in more than one place gets the tint of the first check it meets.
                if (containsId(resId, (int[]) secondaryView)) {
                    baseColor = E0_2.finally__2(context, R.attr.colorControlNormal);
                } else if (containsId(resId, (int[]) quinaryView)) {
                    baseColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_default);
                } else if (containsId(resId, (int[]) checkableIds)) {
                    baseColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_btn_checkable);
                } else if (resId == R.drawable.abc_seekbar_thumb_material) {
                    baseColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_seek_thumb);

                    baseColor = null;

                baseColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.abc_tint_spinner);

            return baseColor;

     * Fills all six fields with drawable id tables. getTintList reads secondaryView, quinaryView
     * and checkableIds as int arrays, so these must stay int[].

    public SharedHolder() {
            int[] ids = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.primaryView = ids;
        ids = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.secondaryView = ids;
        ids = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.tertiaryView = ids;
        ids = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.quaternaryView = ids;
        ids = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.quinaryView = ids;
        ids = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
        this.checkableIds = ids;

     * Sets up a lock object and three insertion-ordered sets guarded by it. The constructor passes
     * this to ThemeChangeListener before primaryView is assigned, so that field still reads null
     * during the listener's construction.

    public SharedHolder(StateHost root) {
            // A plain Object serves as the monitor for getSnapshotA and getAllItems.
            this.secondaryView = new Object();
            this.tertiaryView = new LinkedHashSet();
            this.quaternaryView = new LinkedHashSet();
            this.quinaryView = new LinkedHashSet();
            this.checkableIds = new ThemeChangeListener(this);
            this.primaryView = root;
