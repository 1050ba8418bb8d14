/*
 * Carries one billing state to EventBus subscribers.
 */
package app.billing

import com.example.myapplication.bill.BillingService

data class BillingStateEvent(val state: BillingService.BillingState)
