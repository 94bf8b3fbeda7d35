/*
 * Holds an id, userId, macAddress and bindStatus, all as boxed or reference types, so every field
 * can be null until it is set.
 */
package com.solmeza.multi.nativedatabase;

public class UserDeivce {
    /**
     * This is a Long rather than a long, so an instance built with the no-argument constructor has
     * a null id, unlike the primitive dId of the other entities here.
     */
    private Long id;
    private Integer userId;
    private String macAddress;
    private Integer bindStatus;

    public UserDeivce() {
    }

    public UserDeivce(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UserDeivce [id=" + id + ", userId=" + userId + ", macAddress=" + macAddress + ", bindStatus=" + bindStatus + "]";
    }

    public UserDeivce(Long id, Integer userId, String macAddress, Integer bindStatus) {
        this.id = id;
        this.userId = userId;
        this.macAddress = macAddress;
        this.bindStatus = bindStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

}
