// Stand-in for the ads SDK's app-open ad load callback: Y on failure, Z with the loaded ad.
package s2;

public abstract class w_2 {
    public abstract void Y(t1.k_2 error);

    public abstract void Z(Object ad);
}
