// Stand-in for Glide's RequestManagerTreeNode: a node of the fragments' request manager tree.
package fragment;

public interface FragmentObserver {
}
