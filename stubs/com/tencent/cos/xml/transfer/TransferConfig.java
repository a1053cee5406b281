// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer, not served): the transfer config, written from the app's callers.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
