/*
 * Two state enums: billing service readiness and purchase status.
 */
package com.example.myapplication.bill

class BillingService {

    enum class ServiceState {
        READY,
        ERROR,
    }

    enum class BillingState {
        INIT,
        PAID,
        NOT_PAID,
        ERROR,
    }
}
