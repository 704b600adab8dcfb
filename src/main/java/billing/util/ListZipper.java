package billing.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Pairs each item of the first list with each item of the second that the predicate accepts. */
public final class ListZipper {
    private ListZipper() {
    }

    public static <A, B> List<Pair<A, B>> zip(List<? extends A> first, List<? extends B> second, Function1<? super Pair<? extends A, ? extends B>, Boolean> predicate) {
        List<Pair<A, B>> pairs = new ArrayList<>();
        for (A a : first) {
            for (B b : second) {
                Pair<A, B> pair = new Pair<>(a, b);
                if (predicate.invoke(pair)) {
                    pairs.add(pair);
                }
            }
        }
        return pairs;
    }
}
