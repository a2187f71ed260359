/*
 * Fades and shrinks pages as they move in from the right, giving a depth effect; pages at or left
 * of centre stay full size and opaque, and pages outside one page width are hidden.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // Bu sayfa sol ekranın dışında
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // Soldan kaydırmadan kaynaklanan değişiklikler

            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Sağdan kaydırmadan kaynaklanan değişiklikler

            view.setAlpha(1 - position);

            // Cancels the pager's own sliding so the page stays in place behind the current one;
            // at position 0.5 it shifts left by half the width.
            view.setTranslationX(pageWidth * -position);

            // Scale runs from 1 at position 0 down to MIN_SCALE at position 1; at 0.5 it gives
            // 0.75 + 0.25 × 0.5 = 0.875, with alpha also 0.5.
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // Bu sayfa sağ ekranın dışında.
            view.setAlpha(0);
        }
    }
}
