package app.analytics3;

import com.welredor.android.event.api.model.ClientInfo;

/**
 * Page view data: its URL, view ID and Welredor client info.
 */
public interface PageViewInfo {
    String url();
    String viewId();
    ClientInfo getClientInfo();
}
