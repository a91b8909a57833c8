/*
 * Wraps the library's UpdateBean response in a local bean with the same nine fields: vip, issucc,
 * msg, code, ads, gds, swt, contract and hpurl. The copy constructor takes each value across by
 * reference. The private Log helpers flatten each list into one line per entry for toString.
 * Unlike the other beans, no getter or setter here normalizes null.
 */
package com.fensazo.bookkeeping.bean;

import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.Contract;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.List;

public class MyUpdateBean {

    private Vip vip;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean issucc;
    private String msg;
    private String code;
    private List<Ads> ads;
    private List<Gds> gds;
    private List<Swt> swt;
    private Contract contract;
    private String hpurl;

    public MyUpdateBean(){}

    /**
     * Copies only the references, so the lists are shared with updateBean, not duplicated.
     */
    public MyUpdateBean(UpdateBean updateBean){
        this.vip=updateBean.getVip();
        this.issucc=updateBean.getIssucc();
        this.msg=updateBean.getMsg();
        this.code=updateBean.getCode();
        this.ads=updateBean.getAds();
        this.gds=updateBean.getGds();
        this.swt=updateBean.getSwt();
        this.contract=updateBean.getContract();
        this.hpurl=updateBean.getHpurl();

    }

    /**
     * Builds one "name=...,link=...,pos=...,img=..." line per ad, each ending in a newline. An
     * empty list yields "".
     */
    private String LogAds(List<Ads> ads){
        String adss="";
        for(Ads ad : ads){
            adss+=("name="+ad.getName()+
                    ",link="+ad.getLink()+
                    ",pos="+ad.getPos()+
                    ",img="+ad.getImg()+"\n");
        }
        return adss;
    }
    /**
     * Same pattern as LogAds, with nine Gds fields per line.
     */
    private String LogGds(List<Gds> gds){
        String gdss="";
        for(Gds gd : gds){
            gdss+=("gid="+gd.getGid()+
                    ",value="+gd.getValue()+
                    ",remark="+gd.getRemark()+
                    ",original="+gd.getOriginal()+
                    ",name="+gd.getName()+
                    ",price="+gd.getPrice()+
                    ",bg1="+gd.getBg1()+
                    ",bg2="+gd.getBg2()+
                    ",select="+gd.isSelect()+"\n");
        }
        return gdss;
    }

    /**
     * Same pattern as LogAds, with four Swt fields per line.
     */
    private String LogSwt(List<Swt> swt){
        String swts="";
        for(Swt entry : swt){
            swts+=("name="+entry.getName()+
                    ",code="+entry.getCode()+
                    ",val1="+entry.getVal1()+
                    ",val2="+entry.getVal2()+"\n");
        }
        return swts;
    }
    public List<Ads> getAds() {
        return ads;
    }

    public String getCode() {
        return code;
    }

    public Contract getContract() {
        return contract;
    }

    public List<Gds> getGds() {
        return gds;
    }
    public String getHpurl() {
        return hpurl;
    }

    public Boolean getIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public Vip getVip() {
        return vip;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public void setGds(List<Gds> gds) {
        this.gds = gds;
    }

    public void setHpurl(String hpurl) {
        this.hpurl = hpurl;
    }

    public void setIssucc(Boolean issucc) {
        this.issucc = issucc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSwt(List<Swt> swt) {
        this.swt = swt;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    /**
     * Reads vip's fields directly and walks ads, gds and swt through the Log helpers, so all four
     * must be set before this is called. Each section goes on its own line.
     */
    @Override
    public String toString() {
        return "MyUpdateBean{" +
                "Vip:["+
                "isOut="+getVip().isIsout()+
                ",viplevel="+getVip().getViplevel()+
                ",count="+getVip().getCount()+
                ",time="+getVip().getTime()+
                "]\n"+
                "issucc=" + getIssucc() +
                "\n"+
                "msg=" + getMsg() +
                "\n"+
                "code=" + getCode() +
                "\n"+
                "ads:[" + LogAds(getAds()) +"]"+
                "\n"+
                "gds:[" + LogGds(getGds()) +"]"+
                "\n"+
                "swt:[" + LogSwt(getSwt()) +"]"+
                "\n"+
                "contract=" + getContract() +
                "\n"+
                "hpurl=" + getHpurl() +
                '}';
    }
}
