/*
 * Abstract binding base holding five CardView plan cards and the ConstraintLayout that contains
 * them; a subclass passes the views in, and the final fields keep them for the binding's lifetime.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanCardsBinding extends ViewDataBinding {
    public static final int NONE;
    public final CardView firstCard;
    public final ConstraintLayout cardContainer;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final CardView fifthCard;

    static {
        NONE = 0;
    }

    /**
     * The container comes second, between the first and second cards, so callers must pass the
     * views in exactly this order.
     */
    public PlanCardsBinding(Object obj, View view, CardView cardView, ConstraintLayout constraintLayout, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5) {
        super(obj, view, 0);
        this.firstCard = cardView;
        this.cardContainer = constraintLayout;
        this.secondCard = cardView2;
        this.thirdCard = cardView3;
        this.fourthCard = cardView4;
        this.fifthCard = cardView5;
    }

}
