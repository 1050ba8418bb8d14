/*
 * Adapts an RxJava Observer to one callback. Every emitted state and any error run action;
 * subscription and completion do nothing.
 */
package app.billing

import com.example.myapplication.bill.BillingService
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [action] once the connection future gives a state, or fails. */
class ServiceStateObserver(private val action: () -> Unit) : Observer<BillingService.ServiceState> {
    override fun onSubscribe(d: Disposable) {}

    /**
     * Runs on every emission, so several states run action several times.
     */
    override fun onNext(state: BillingService.ServiceState) = action()

    override fun onError(e: Throwable) = action()

    override fun onComplete() {}
}
