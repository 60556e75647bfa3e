// Stand-in for Dagger's Provider (javax.inject.Provider): the get() the unreached factories implement.
package unnamed;

public interface Provider {
    Object get();
}
