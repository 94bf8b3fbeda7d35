/*
 * Holds one USERINFOS row as public fields with getters and setters. It has no toString, so
 * printing it shows only the default Object text. Nothing here checks that height, weight, gender
 * or the goals are in range before they are sent to the band.
 */
package com.solmeza.multi.nativedatabase;

/**
 * User settings row in USERINFOS, one per userId; weight, height and gender are sent to the band
 * as given, sportData and sleepData are the step and sleep-minute goals.
 */
public class Userinfos {

    /**
     * An int, so it is 0 until set rather than null.
     */
    public int userId;
    /**
     * The column is NOT NULL, so set it (to "" at least) before the row is inserted.
     */
    public String userName;
    public int height;
    public int weight;
    public int gender;
    /**
     * Year, month and day are three separate ints with no Date field, and nothing here checks that
     * they form a real date.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Plain ints, so a goal of 0 is what an unset object carries.
     */
    public int sportData;
    public int sleepData;

    /**
     * Leaves userName null and every int at 0.
     */
    public Userinfos() {
    }

    /**
     * Arguments follow field order. Most are adjacent ints, so a swap compiles and stores wrong
     * values.
     */
    public Userinfos(int userId, String userName, int height, int weight, int gender, int year, int month, int day, int sportData, int sleepData) {
        this.userId = userId;
        this.userName = userName;
        this.height = height;
        this.weight = weight;
        this.gender = gender;
        this.year = year;
        this.month = month;
        this.day = day;
        this.sportData = sportData;
        this.sleepData = sleepData;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSportData() {
        return sportData;
    }

    public void setSportData(int sportData) {
        this.sportData = sportData;
    }

    public int getSleepData() {
        return sleepData;
    }

    public void setSleepData(int sleepData) {
        this.sleepData = sleepData;
    }
}
