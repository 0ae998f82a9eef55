// Stand-in for the components library's Provider: gives the instance when asked.
package A3;

public interface b_2<T> {
    T get();
}
