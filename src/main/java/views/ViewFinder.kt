package views

/** The same child-view lookup as [ViewLookup], under the name some screens use. */
typealias ViewFinder = ViewLookup
