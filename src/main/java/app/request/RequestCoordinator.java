/*
 * Declares how a child request asks its coordinator for permission and reports success or failure,
 * and how coordinators chain up to a root.
 */
package app.request;

public interface RequestCoordinator
{
    boolean canAcceptRequest(Request child);

    boolean canNotifyStatusChanged(Request child);

    boolean canSetRequest(Request child);

    RequestCoordinator getRoot();

    boolean isComplete();

    void onRequestFailed(Request child);

    void onRequestSuccess(Request child);
}
