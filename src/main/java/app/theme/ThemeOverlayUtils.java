/*
 * Wraps a Context in the theme overlay named by a view's materialThemeOverlay attribute. It then
 * reapplies any theme attribute from the same attribute set on top, so the view's own theme still
 * takes precedence over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.ThemeAttrIds;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] MATERIAL_OVERLAY_ATTRS = {ThemeAttrIds.materialThemeOverlay};
    public static final int[] THEME_ATTRS = {16842752, ThemeAttrIds.theme};

    public static int getMaterialThemeOverlayId(Context context, AttributeSet attributeSet, int i, int i2) {
        // i and i2 are the default style attribute and default style resource used to resolve the
        // overlay when the attribute set does not give it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MATERIAL_OVERLAY_ATTRS, i, i2);
        // Yields 0 when no overlay is specified.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        // Recycled only after the ID is read, because a recycled TypedArray must not be accessed.
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static int getThemeResourceId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The first attribute wins if set. Otherwise the second is used, and when both are unset
        // the result is 0.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
        int materialThemeOverlayId = getMaterialThemeOverlayId(context, attributeSet, i, i2);
        // Skips wrapping when the context is already a ContextThemeWrapper over this exact
        // overlay, so repeated calls do not stack identical wrappers.
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;
        if (materialThemeOverlayId == 0 || z) {
            return context;
        }
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, materialThemeOverlayId);
        int themeResourceId2 = getThemeResourceId(context, attributeSet);
        if (themeResourceId2 != 0) {
            // force=true lets the view's theme values overwrite the overlay's values for the same
            // attributes.
            themeContextWrapper.getTheme().applyStyle(themeResourceId2, true);
        }
        return themeContextWrapper;
    }
}
