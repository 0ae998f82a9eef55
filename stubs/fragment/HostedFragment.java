// Stand-in for Glide's RequestManagerFragment: the fragment a node of the request manager tree stands for.
package fragment;

public class HostedFragment {
}
