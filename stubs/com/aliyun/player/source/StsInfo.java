package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player's STS credentials (com.aliyun.player.source), which no registry
 * serves: this app only receives it in a verify callback and reads its expiry and token there.
 */
public class StsInfo {
    private String expiration;
    private String securityToken;

    /** When the credentials expire, as yyyy-MM-dd'T'HH:mm:ss in UTC. */
    public String getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
