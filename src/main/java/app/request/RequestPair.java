/*
 * Runs two child requests as a primary and a fallback: begin starts only the first, and a failure
 * of the first starts the second. The pair is itself a Request and a RequestCoordinator, so it
 * sits between its children and an optional parent coordinator, to which it passes permission
 * checks and results. Every state change and query runs under the shared lock object and updates
 * firstStatus and secondStatus. The first and second fields must be assigned before begin, clear
 * or pause is called, since those methods call the children without a null check.
 */
package app.request;

import com.bumptech.glide.request.RequestCoordinator$RequestState;

public final class RequestPair implements RequestCoordinator, Request
{
    public final Object lock;
    /**
     * Stored as Object and cast to RequestCoordinator on each use; a null value makes this pair
     * the root.
     */
    public final Object parent;

    /**
     * Not set by the constructor; callers assign both children after construction.
     */
    public volatile Request first;
    public volatile Request second;

    /**
     * Both statuses start as CLEARED, so a new pair reports isCleared true and isRunning false.
     */
    public RequestCoordinator$RequestState firstStatus = RequestCoordinator$RequestState.CLEARED;
    public RequestCoordinator$RequestState secondStatus = RequestCoordinator$RequestState.CLEARED;

    public RequestPair(Object lock, RequestCoordinator parent)
    {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean canSetRequest(Request request)
    {
        synchronized (this.lock)
        {
            RequestCoordinator parent = (RequestCoordinator)this.parent;
            // Only the first child may be set, and only if the parent, when there is one, also
            // allows it.
            return (parent == null || parent.canSetRequest(this)) && request.equals(this.first);
        }
    }

    @Override
    public final void begin()
    {
        synchronized (this.lock)
        {
            // The guard keeps a second begin from restarting a running first child; a PAUSED child
            // does start again here. The second child is never started from this method.
            if (this.firstStatus != RequestCoordinator$RequestState.RUNNING)
            {
                this.firstStatus = RequestCoordinator$RequestState.RUNNING;
                this.first.begin();
            }
        }
    }

    @Override
    public final void clear()
    {
        synchronized (this.lock)
        {
            // The first child is cleared whatever its state, but the second is cleared only if it
            // was ever moved off CLEARED, so a fallback that never ran gets no clear call.
            this.firstStatus = RequestCoordinator$RequestState.CLEARED;
            this.first.clear();

            if (this.secondStatus != RequestCoordinator$RequestState.CLEARED)
            {
                this.secondStatus = RequestCoordinator$RequestState.CLEARED;
                this.second.clear();
            }
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request)
    {
        synchronized (this.lock)
        {
            RequestCoordinator parent = (RequestCoordinator)this.parent;
            // The pair adds no rule of its own, so a child may notify unless the parent refuses.
            return parent == null || parent.canNotifyStatusChanged(this);
        }
    }

    @Override
    public final void onRequestSuccess(Request request)
    {
        synchronized (this.lock)
        {
            // A request that matches neither child changes no status, but the parent is still told
            // of success.
            if (request.equals(this.first))
            {
                this.firstStatus = RequestCoordinator$RequestState.SUCCESS;
            }
            else
            {
                if (request.equals(this.second))
                {
                    this.secondStatus = RequestCoordinator$RequestState.SUCCESS;
                }
            }

            RequestCoordinator parent = (RequestCoordinator)this.parent;
            if (parent != null)
            {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public final void onRequestFailed(Request request)
    {
        synchronized (this.lock)
        {
            // The parent hears of a failure only when the fallback fails; a failed first child is
            // kept inside the pair.
            if (request.equals(this.second))
            {
                this.secondStatus = RequestCoordinator$RequestState.FAILED;
                RequestCoordinator parent = (RequestCoordinator)this.parent;
                if (parent != null)
                {
                    parent.onRequestFailed(this);
                }
                return;
            }

            // The first request failed: fall back to the second one.
            this.firstStatus = RequestCoordinator$RequestState.FAILED;
            // If the fallback is already running, a repeated failure report for the first child
            // does not restart it.
            if (this.secondStatus != RequestCoordinator$RequestState.RUNNING)
            {
                this.secondStatus = RequestCoordinator$RequestState.RUNNING;
                this.second.begin();
            }
        }
    }

    @Override
    public final RequestCoordinator getRoot()
    {
        RequestCoordinator root;
        synchronized (this.lock)
        {
            RequestCoordinator parent = (RequestCoordinator)this.parent;
            // Walks up the parent chain and returns the topmost coordinator, or this pair if it
            // has no parent.
            root = parent != null ? parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean canAcceptRequest(Request request)
    {
        synchronized (this.lock)
        {
            RequestCoordinator parent = (RequestCoordinator)this.parent;
            boolean result = false;

            if (parent == null || parent.canAcceptRequest(this))
            {
                boolean accepted;

                // While the first child has not failed, only it is accepted. After it fails, the
                // second is accepted only once it has finished: for example, with first FAILED and
                // second RUNNING, the second is refused, but once the second reaches SUCCESS it is
                // accepted.
                if (this.firstStatus != RequestCoordinator$RequestState.FAILED)
                {
                    accepted = request.equals(this.first);
                }
                else
                {
                    if (request.equals(this.second) && (this.secondStatus == RequestCoordinator$RequestState.SUCCESS ||
                            this.secondStatus == RequestCoordinator$RequestState.FAILED))
                    {
                        accepted = true;
                    }
                    else
                    {
                        accepted = false;
                    }
                }

                result = accepted;
            }

            return result;
        }
    }

    @Override
    public final boolean isRunning()
    {
        synchronized (this.lock)
        {
            // True if either child's status is RUNNING; a PAUSED child does not count.
            return this.firstStatus == RequestCoordinator$RequestState.RUNNING ||
                    this.secondStatus == RequestCoordinator$RequestState.RUNNING;
        }
    }

    @Override
    public final boolean isCleared()
    {
        synchronized (this.lock)
        {
            return this.firstStatus == RequestCoordinator$RequestState.CLEARED &&
                    this.secondStatus == RequestCoordinator$RequestState.CLEARED;
        }
    }

    @Override
    public final boolean isComplete()
    {
        synchronized (this.lock)
        {
            // Asks the children directly instead of using the stored statuses, so a child that
            // completes without reporting to this pair still counts.
            return this.first.isComplete() || this.second.isComplete();
        }
    }

    @Override
    public final boolean isSuccessful()
    {
        synchronized (this.lock)
        {
            return this.firstStatus == RequestCoordinator$RequestState.SUCCESS ||
                    this.secondStatus == RequestCoordinator$RequestState.SUCCESS;
        }
    }

    @Override
    public final void pause()
    {
        synchronized (this.lock)
        {
            // Only running children are paused and marked PAUSED; CLEARED, FAILED or SUCCESS
            // children are left alone.
            if (this.firstStatus == RequestCoordinator$RequestState.RUNNING)
            {
                this.firstStatus = RequestCoordinator$RequestState.PAUSED;
                this.first.pause();
            }

            if (this.secondStatus == RequestCoordinator$RequestState.RUNNING)
            {
                this.secondStatus = RequestCoordinator$RequestState.PAUSED;
                this.second.pause();
            }
        }
    }

    @Override
    public final boolean isEquivalentTo(Request other)
    {
        boolean result;

        // Equivalence holds only against another pair, comparing first with first and second with
        // second; this check takes no lock.
        if (!(other instanceof RequestPair))
        {
            result = false;
        }
        else
        {
            RequestPair pair = (RequestPair)other;
            result = this.first.isEquivalentTo(pair.first) && this.second.isEquivalentTo(pair.second);
        }

        return result;
    }
}
