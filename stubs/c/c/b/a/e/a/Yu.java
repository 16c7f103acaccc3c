// Stand-in for the ads SDK's task (ad services are not rebuilt): a value handed on through an
// executor.
package c.c.b.a.e.a;

import java.util.concurrent.Executor;

public class Yu<V> {
    public final V value;
    public final Executor executor;

    public Yu(V value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
