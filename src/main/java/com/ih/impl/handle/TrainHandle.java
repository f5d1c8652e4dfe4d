/*
 * Builds train-ticket requests and hands them to Handle's request methods. Order and passenger
 * calls put the sessionid read through SharedPreferencesUtil.getSessionid into a map and send it
 * under a dotted operation name, so they carry whatever session was last stored. getTicketInfo and
 * getTicketInfoByStation send no session. queryNewTrainTicket, queryTicket and queryTimeTable
 * instead assemble a complete URL with its query string from a preference-held base and pass it,
 * with a short name, to the two-argument request.
 */
package com.ih.impl.handle;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;

import java.util.HashMap;
import java.util.Map;

public class TrainHandle extends Handle {
	
    public TrainHandle(Context context, CallBack callBack) {
        super(context, callBack);
    }

    /**
     * Fetches orders using only the stored sessionid; there is no filter argument.
     */
    public void get(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        request("ih.train.order.get",params);
    }

    public void getPassenger(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        request("ih.train.user.getPassenger",params);
    }

    /**
     * id selects the passenger to change. Every other field is put unconditionally, and a null
     * argument becomes a null value in the map, which HashMap permits.
     */
    public void modifyPassenger(String id,String username,String orderidtype,String orderid,String phone,String email){
        Map<String,String> params = new HashMap<String,String>();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("id", id);
        params.put("username", username);
        params.put("orderidtype", orderidtype);
        params.put("orderid", orderid);
        params.put("phone", phone);
        params.put("email", email);
        request("ih.train.user.modifyPassenger",params);
    }

    public void delPassenger(String id){
        Map<String,String> params = new HashMap<String,String>();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("id",id);
        request("ih.train.user.delPassenger",params);
    }

    /**
     * Same fields as modifyPassenger but without id.
     */
    public void addPassenger(String username,String orderidtype,String orderid,String phone,String email){
        Map<String,String> params = new HashMap<String,String>();
        params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
        params.put("username",username);
        params.put("orderidtype",orderidtype);
        params.put("orderid",orderid);
        params.put("phone",phone);
        params.put("email", email);

        request("ih.train.user.addPassenger",params);
    }

    /**
     * orderCode goes under the key order_code.
     */
    public void del(String orderCode){
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("order_code", orderCode);
        request("ih.train.order.del",params);
    }

    /**
     * Sends ten caller values plus the stored sessionid. The Java names are camelCase but the keys
     * are snake_case, and channelId goes under channelid.
     */
    public void add(String trainDate,String trainTime,String fromStation,String toStation,String trainCode,
                    String passengers,String idcard,String contactName,String seat,String channelId){
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("train_date", trainDate);
        params.put("train_time", trainTime);
        params.put("from_station", fromStation);
        params.put("to_station", toStation);
        params.put("train_code", trainCode);
        params.put("passengers", passengers);
        params.put("idcard", idcard);
        params.put("contact_name", contactName);
        params.put("seat", seat);
        params.put("channelid", channelId);
        request("ih.train.order.add",params);
    }

	/**
	 * Values are appended to the URL as given, without SignatureUtil.encode. For example, base B,
	 * purpose P, date D, from F and to T give
	 * B?purpose_codes=P&queryDate=D&from_station=F&to_station=T, which is sent under the name
	 * "query.train".
	 */
	public void queryNewTrainTicket(String queryDate,String fromStation,String toStation,String purposeCodes)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(SharedPreferencesUtil.getString(mContext, "URL_TRAIN_NEW_QUERY"));
        buffer.append("?purpose_codes=");
        buffer.append(purposeCodes);

        buffer.append("&queryDate=");
        buffer.append(queryDate);
        buffer.append("&from_station=");
        buffer.append(fromStation);
        buffer.append("&to_station=");
        buffer.append(toStation);
        request(buffer.toString(),"query.train");
    }

    /**
     * 
     * @param trainDate 查询日期
     * @param fromStationTelecode
     * @param toStationTelecode
     * @param trainNo
     * @param trainPassType
     * @param trainClass  火车种类
     * @param includeStudent 包含学生票
     * @param seatTypeAndNum
     * @param startTimeStr 开车时间段
     */
    public void queryTicket(String trainDate,String fromStationTelecode,String toStationTelecode,
                            String trainNo,String trainPassType,String trainClass,String includeStudent,
                            String seatTypeAndNum,String startTimeStr){
        Map<String,String> params = new HashMap<String,String>();
        // The map is filled only so that SignatureUtil.encode can work on it; request receives a
        // URL string, not the map.
        params.put("method","queryLeftTicket");
        params.put("orderRequest.train_date",trainDate);
        params.put("orderRequest.from_station_telecode",fromStationTelecode);
        params.put("orderRequest.to_station_telecode",toStationTelecode);
        params.put("orderRequest.train_no",trainNo);
        params.put("trainPassType",trainPassType);
        params.put("trainClass", trainClass);
        params.put("includeStudent", includeStudent);
        params.put("seatTypeAndNum",seatTypeAndNum);
        params.put("orderRequest.start_time_str",startTimeStr);

        SignatureUtil.encode(params);

        // Only the ten keys above are copied back, in this fixed order and after encode. The URL
        // therefore holds the post-encode values of these keys and nothing else from the map.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("method=");
        sBuffer.append(params.get("method"));
        sBuffer.append("&orderRequest.train_date=");
        sBuffer.append(params.get("orderRequest.train_date"));
        sBuffer.append("&orderRequest.from_station_telecode=");
        sBuffer.append(params.get("orderRequest.from_station_telecode"));
        sBuffer.append("&orderRequest.to_station_telecode=");
        sBuffer.append(params.get("orderRequest.to_station_telecode"));
        sBuffer.append("&orderRequest.train_no=");
        sBuffer.append(params.get("orderRequest.train_no"));
        sBuffer.append("&trainPassType=");
        sBuffer.append(params.get("trainPassType"));
        sBuffer.append("&trainClass=");
        sBuffer.append(params.get("trainClass"));
        sBuffer.append("&includeStudent=");
        sBuffer.append(params.get("includeStudent"));
        sBuffer.append("&seatTypeAndNum=");
        sBuffer.append(params.get("seatTypeAndNum"));
        sBuffer.append("&orderRequest.start_time_str=");
        sBuffer.append(params.get("orderRequest.start_time_str"));
        LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_TRAIN_QUERY") + "?" + sBuffer.toString());
        // The base and the query are joined with a literal "?" here, unlike queryTimeTable.
        request(SharedPreferencesUtil.getString(mContext, "URL_TRAIN_QUERY") + "?" + sBuffer.toString(), "queryLeftTicket");
    }
    
    
    /**
     * 根据始发站、终点站和日期获取车票信息
     * @param toStation
     * @param fromStation
     * @param startDate
     */
    public void getTicketInfo(String toStation,String fromStation,String startDate) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("to_station", toStation);
        params.put("from_station", fromStation);
        params.put("start_date", startDate);
        request("ih.train.query.getTicketInfo", params);
    }
    
    /**
     * @print 根据始发和终点站及车次获取车票信息
     * @param toStation
     * @param fromStation
     * @param startTime
     * @param trainNo
     */
    public void getTicketInfoByStation(String toStation, String fromStation, String startTime, String trainNo) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("to_station", toStation);
        params.put("from_station", fromStation);
        params.put("start_date", startTime);
        params.put("train_no", trainNo);
        request("ih.train.query.getTicketInfoByStation", params);
    }

    /**
     * @print 时刻表
     * @param departDate
     * @param fromStationTelecode
     * @param toStationTelecode
     * @param trainNo
     */
    public void queryTimeTable(String departDate, String fromStationTelecode, String toStationTelecode,
                               String trainNo){
        // Puts the method name into the map like queryTicket does, but builds the query string by
        // looping over the map.
        Map<String,String> params = new HashMap<String,String>();
        params.put("method","queryaTrainStopTimeByTrainNo");
        params.put("depart_date",departDate);
        params.put("from_station_telecode",fromStationTelecode);
        params.put("to_station_telecode",toStationTelecode);
        params.put("train_no",trainNo);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        // Iterates the HashMap, so the parameter order follows hash order rather than put order,
        // and every key present after encode is included. Each entry is prefixed with "&", giving
        // for example &a=1&b=2.
        for (Map.Entry entry : params.entrySet()) {  
            sBuffer.append("&");
            sBuffer.append(entry.getKey());
            sBuffer.append("=") ;
            sBuffer.append(entry.getValue());
        }     
        // the first "&" becomes the query-string separator
        LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_TRAIN_QUERY") + sBuffer.toString().replaceFirst("&", "?"));
        // replaceFirst runs on the built query alone, before it is joined to the base, so an "&"
        // inside the stored base URL is left untouched. "&" has no special meaning in a regex, so
        // it matches literally.
        request(SharedPreferencesUtil.getString(mContext, "URL_TRAIN_QUERY") + sBuffer.toString().replaceFirst("&", "?"), "queryaTrainStopTimeByTrainNo");
    }
}
