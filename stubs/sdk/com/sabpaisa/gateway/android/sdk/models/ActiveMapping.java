// Stand-in for the payment-gateway SDK's ActiveMapping model (SDK not served): only the members the app's code uses.
package com.sabpaisa.gateway.android.sdk.models;

import java.util.List;

public class ActiveMapping {
    private Integer id;
    private String clientCode;
    private String imageUrl;
    private Integer clientId;
    private Integer priority;
    private Boolean active;
    private PayMode paymode;
    private Endpoint endpoint;
    private Boolean selectedAndroid;
    private List<FeeList> feeList;
    private String feeForward;
    private String param9;

    public ActiveMapping(Integer id, String clientCode, String imageUrl, Integer clientId, Integer priority,
                         Boolean active, PayMode paymode, Endpoint endpoint, Boolean selectedAndroid,
                         List<FeeList> feeList, String feeForward, String param9) {
        this.id = id;
        this.clientCode = clientCode;
        this.imageUrl = imageUrl;
        this.clientId = clientId;
        this.priority = priority;
        this.active = active;
        this.paymode = paymode;
        this.endpoint = endpoint;
        this.selectedAndroid = selectedAndroid;
        this.feeList = feeList;
        this.feeForward = feeForward;
        this.param9 = param9;
    }

    public PayMode getPaymode() { return paymode; }
    public Endpoint getEndpoint() { return endpoint; }
    public List<FeeList> getFeeList() { return feeList; }
    public String getFeeForward() { return feeForward; }
    public String getParam9() { return param9; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Boolean isSelectedAndroid() { return selectedAndroid; }
    public Boolean getSelectedAndroid() { return selectedAndroid; }
    public void setSelectedAndroid(Boolean selectedAndroid) { this.selectedAndroid = selectedAndroid; }
}
