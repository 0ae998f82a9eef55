// Stand-in for the object a Dagger provider makes from its ComponentGroup.
package storage;

import core.ComponentGroup;

public final class GroupStorage {
    public final ComponentGroup group;

    public GroupStorage(ComponentGroup group) {
        this.group = group;
    }
}
