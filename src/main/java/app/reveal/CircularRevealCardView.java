/*
 * A MaterialCardView whose drawing, opacity, overlay drawable, scrim color and reveal info are
 * handed to a CircularRevealDelegate built with this view. The delegate reaches the card's own
 * painting and opacity through drawCardContent and isCardOpaque, which call the superclass
 * versions directly.
 */
package app.reveal;

import reveal.CircularRevealDelegate;
import reveal.CircularRevealWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {
    private final CircularRevealDelegate delegate;

    @Override
    public void prepareReveal() {
        this.delegate.prepareReveal();
    }

    @Override
    public void releaseReveal() {
        this.delegate.releaseReveal();
    }

    /**
     * Calls super.draw rather than this.draw, so the delegate can paint the plain card without
     * re-entering the overridden draw below.
     */
    @Override
    public void drawCardContent(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean isCardOpaque() {
        return super.isOpaque();
    }

    @Override
    public void draw(Canvas canvas) {
        CircularRevealDelegate circularRevealDelegate = this.delegate;
        // The delegate field is still null while the MaterialCardView constructor runs, because it
        // is assigned only after super returns. Any draw in that window falls back to the plain
        // card.
        if (circularRevealDelegate != null) {
            circularRevealDelegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return this.delegate.getOverlayDrawable();
    }

    @Override
    public int getCircularRevealScrimColor() {
        return this.delegate.getScrimColor();
    }

    @Override
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        return this.delegate.getRevealInfo();
    }

    @Override
    public boolean isOpaque() {
        // Same null guard as draw, for calls made during superclass construction.
        CircularRevealDelegate circularRevealDelegate = this.delegate;
        return circularRevealDelegate != null ? circularRevealDelegate.isOpaque() : super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        this.delegate.setOverlayDrawable(drawable);
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        this.delegate.setScrimColor(color);
    }

    @Override
    public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
        this.delegate.setRevealInfo(revealInfo);
    }

    public CircularRevealCardView(Context context) {
        this(context, null);
    }

    public CircularRevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = new CircularRevealDelegate(this);
    }
}
