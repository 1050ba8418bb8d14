/*
 * Wraps one BillingService.ServiceState value so it can be passed around as an event object.
 */
package app.billing

import com.example.myapplication.bill.BillingService

data class ServiceStateEvent(val state: BillingService.ServiceState)
