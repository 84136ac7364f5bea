/*
 * Declares one no-argument void method, run, so a lambda or method reference can implement it.
 */
package app.callbacks;

public interface Callback {
    void run();
}
