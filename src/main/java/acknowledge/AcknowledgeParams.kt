package acknowledge

/** What acknowledging a purchase needs: the purchase's token. */
class AcknowledgeParams {
    lateinit var purchaseToken: String
}
