// Stand-in for the dependency a Dagger provider gives to GroupStorage.
package core;

public class ComponentGroup {
}
