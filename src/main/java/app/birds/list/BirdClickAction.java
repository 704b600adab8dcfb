package app.birds.list;

import android.view.View;

import com.welnonia.finder.data.model.Bird;

import fc.l_2;

import gc.n_2;
import gc.o_2;

import vb.w_2;

/**
 * Forwards the bird bound to one row to the adapter's listener when that row is clicked.
 */
final class BirdClickAction extends o_2 implements l_2 {
    final BirdListAdapter adapter;
    final Bird bird;

    BirdClickAction(BirdListAdapter birdListAdapter, Bird bird) {
        super(1);
        this.adapter = birdListAdapter;
        this.bird = bird;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a View; anything else fails the cast.
        onClick((View) obj);
        return w_2.a;
    }

    public final void onClick(View view) {
        n_2.f(view, "it");
        BirdListAdapter.getListener(this.adapter).invoke(this.bird);
    }
}
