package app.model.storage;

import java.util.List;

/**
 * A copy of a Play purchase as stored under "iap", plus the product name and amount shown in the
 * purchase list.
 */
public class Purchase2 {
    private long purchaseTime;
    private int purchaseState;
    private boolean acknowledged;
    private boolean autoRenewing;
    private String purchaseToken;
    private String signature;
    private String developerPayload;
    private String packageName;
    private List<String> products;
    private int quantity;
    private String productName;
    private String purchaseAmount;

    public long getPurchaseTime() { return purchaseTime; }
    public void setPurchaseTime(long purchaseTime) { this.purchaseTime = purchaseTime; }
    public int getPurchaseState() { return purchaseState; }
    public void setPurchaseState(int purchaseState) { this.purchaseState = purchaseState; }
    public boolean isAcknowledged() { return acknowledged; }
    public void setAcknowledged(boolean acknowledged) { this.acknowledged = acknowledged; }
    public boolean isAutoRenewing() { return autoRenewing; }
    public void setAutoRenewing(boolean autoRenewing) { this.autoRenewing = autoRenewing; }
    public String getPurchaseToken() { return purchaseToken; }
    public void setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getDeveloperPayload() { return developerPayload; }
    public void setDeveloperPayload(String developerPayload) { this.developerPayload = developerPayload; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public List<String> getProducts() { return products; }
    public void setProducts(List<String> products) { this.products = products; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getPurchaseAmount() { return purchaseAmount; }
    public void setPurchaseAmount(String purchaseAmount) { this.purchaseAmount = purchaseAmount; }
}
