// Stand-in for Crashlytics' BreadcrumbSource: takes the handler that records breadcrumbs.
package breadcrumbs;

import crashreport.EventRecorder;

public interface BreadcrumbRegistry {
    void setAnalyticsReceiver(EventRecorder receiver);
}
