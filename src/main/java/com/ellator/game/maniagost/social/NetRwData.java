/*
 * Queues up to ten network jobs and runs them one at a time on a background thread that posts form
 * data to the game server and applies the JSON reply to the player's data, gift box or push
 * registration. Callers add jobs with SetNetWork and call NetWorkStart; the worker thread
 * (Process) sends the head job through requestNetWork, which builds the parameters, calls
 * SendReceiveNetwork, parses with parse and hands the list to ApplyNetWork, then removes the head
 * with DeleteFrontWork. The queue arrays and the packed status fields are shared between the game
 * thread and the worker. Update separately drives a tick-based initial-data sequence.
 */
package com.ellator.game.maniagost.social;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.game.GameNetConnect;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.mainActivity;
import com.ellator.game.maniagost.net.redevilParam;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Holds one job queue, stored as parallel arrays whose slot 0 is always the job being sent, plus
 * status flags read by the game loop.
 */
public class NetRwData {

    public static String GUEST_STRING = "GUEST";
    public static String SPLIT_WORD = ":";
    /**
     * Compared with the "result" value of a gift-accept reply; only an exact match applies the
     * gift.
     */
    public static String SUCCESS_CHK_STR = "ok";
    public static String FAIL_CHK_STR = "no";

    /**
     * Indexes into URLS; several indexes map to the same server path with or without a trailing
     * '?'.
     */
    public static final int URL_USER = 0;
    public static final int URL_GIFT_REQUEST = 1;
    public static final int URL_GIFT_ACCEPT = 2;
    public static final int URL_PAY_LOG = 3;
    public static final int URL_NOTICE_REQUEST = 4;
    public static final int URL_NOTICE_RECEIVE = 5;
    public static final int URL_SOCIAL_GET = 6;
    public static final int URL_SOCIAL_SET = 7;

    /**
     * Base address of the game server that the URLS paths are posted to; the start and the tests
     * point it at a stand-in on this machine.
     */
    public static String serverAddress = "https://api.game-server.example:443";
    /**
     * Paths are appended to serverAddress; parameters travel in the POST body, so a trailing '?'
     * only adds an empty query string.
     */
    private static final String URLS[] = {
            "/service/pushUser/addpro.jsp?",
            "/service/user/getUserInfo.jsp",
            "/service/user/setUserInfo.jsp",
            "/service/emt/saveemt.jsp",
            "/service/bbs/mView.jsp?",
            "/service/bbs/mView1.jsp?",
            "/service/user/getUserInfo.jsp?",
            "/service/user/setUserInfo.jsp?"
    };
    /**
     * Job kind, sharing the WORK_ numbering with WORK_NONE, WORK_INIT_DATA and the gift kinds 13
     * to 16, so the values must stay distinct.
     */
    public static final int WORK_PUSH_UPDATE = 2;
    /**
     * Capacity of the job queue; SetNetWork drops jobs once this many are queued.
     */
    public static final int WORK_STACK_MAXNUM = 10;
    /**
     * Values of workState: WorkFail and NetworkFailMessage set FAIL, WorkComplete sets COMPLETE,
     * Connect and init set NONE.
     */
    public static final int WORK_STATE_FAIL = -1;
    public static final int WORK_STATE_NONE = 0;
    public static final int WORK_STATE_RUN = 1;
    public static final int WORK_STATE_COMPLETE = 2;
    public static final int WORK_STATE_WAIT_RESPONSE = 3;

    /**
     * These ints hold values packed by ClbUtil with Applet.testValue, so they must be read and
     * written only through the Get/Set accessors below.
     */
    private int bSuccess;
    private int bError;
    private int bNetRun;
    private int bComplete;
    private int process;
    private int step;
    private int tick;
    private int workState;
    private int workCount;
    private int platformLogin;
    /**
     * Parallel arrays, one entry per queued job; index i of each array belongs to the same job,
     * and workCount tells how many slots are filled.
     */
    private int[] workKind = new int[WORK_STACK_MAXNUM];
    private long[] workParam = new long[WORK_STACK_MAXNUM];
    private long[] workParam_2 = new long[WORK_STACK_MAXNUM];
    private long[] workParam_3 = new long[WORK_STACK_MAXNUM];
    private long[] workParam_4 = new long[WORK_STACK_MAXNUM];
    private long[] workParam_5 = new long[WORK_STACK_MAXNUM];
    private String[] workString = new String[WORK_STACK_MAXNUM];
    private String[] workString_2 = new String[WORK_STACK_MAXNUM];
    /**
     * Absolute time in ms at or after which CheckMsgRequestTime queues the next gift-list request.
     */
    private long lastMessageRequestTime;
    private Object tempObj;

    public static final int WORK_NONE = 0;
    public static final int WORK_INIT_DATA = 1;

    public static final int WORK_INIT_PROC_DOWNLOAD = 0;
    public static final int WORK_INIT_PROC_PLATFORM = 1;
    public static final int WORK_INIT_PROC_DATA = 2;

    public static final int WORK_GIFTLIST_REQUEST = 13;
    public static final int WORK_GIFTLIST_ACCEPT = 14;
    public static final int WORK_GIFTALL_REQUEST = 15;
    public static final int WORK_GIFTALL_ACCEPT = 16;

    /**
     * Built fresh by requestNetWork for each job and read by the no-argument SendReceiveNetwork,
     * so both run on the same thread for one job.
     */
    ArrayList<redevilParam> sendLists = new ArrayList<redevilParam>();
    String sendUrl = "";
    private int noticeRecieveCnt = 0;

    /**
     * Clears the platform login flag and the queue, and schedules the first gift-list poll 30
     * minutes from now.
     */
    public void initialize()
    {
        SetPlatformLogin(0);
        init();

        SetAfterMsgRequestTime();
    }

    /**
     * Resets the queue to empty, the process and step to zero and every status flag to zero;
     * NetRun 0 lets the next NetWorkStart launch a thread.
     */
    public void init()
    {
        this.ChangeProcess(WORK_NONE);
        this.SetWorkState(WORK_STATE_NONE);
        this.SetWorkCount(0);

        ClbUtil.PackCipherIntArrayMemset(Applet.testValue, workKind, 0, 0, workKind.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam, 0, 0, workParam.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_2, 0, 0, workParam_2.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_3, 0, 0, workParam_3.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_4, 0, 0, workParam_4.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_5, 0, 0, workParam_5.length);

        // Empty strings, not null, so the PUSH_UPDATE length check sees a short value for unused
        // slots.
        for(int i = 0; i < WORK_STACK_MAXNUM; i++)
        {
            workString[i] = "";
            workString_2[i] = "";
        }

        SetComplete(0);
        SetSuccess(0);
        SetError(0);
        SetNetRun(0);
    }

    /**
     * Overloads named SetNetWorkZero clear any queued jobs first, so the new job becomes the only
     * entry at slot 0.
     */
    public void SetNetWorkZero(int _kind, long _param, long _param_2, long _param_3, long _param_4, long _param_5)
    {
        this.SetNetWorkZero(_kind, _param, _param_2, _param_3, _param_4, _param_5, "");
    }
    public void SetNetWorkZero(int _kind, long _param, long _param_2, long _param_3, long _param_4, long _param_5, String _str)
    {
        this.init();
        this.SetNetWork(_kind, _param, _param_2, _param_3, _param_4, _param_5, _str);
    }
    public void SetNetWork(int _kind, long _param, long _param_2, long _param_3, long _param_4, long _param_5)
    {
        this.SetNetWork(_kind, _param, _param_2, _param_3, _param_4, _param_5, "", "");
    }
    public void SetNetWork(int _kind, long _param, long _param_2, long _param_3, long _param_4, long _param_5, String _str)
    {
        this.SetNetWork(_kind, _param, _param_2, _param_3, _param_4, _param_5, _str, "");
    }
    /**
     * Appends a job at the tail. Synchronized with DeleteFrontWork so the game thread and the
     * worker never shift and append at once.
     */
    public synchronized void SetNetWork(int _kind, long _param, long _param_2, long _param_3, long _param_4, long _param_5, String _str, String _str_2)
    {
        // CheckNetWork currently accepts every job, so this gate never rejects.
        if(CheckNetWork(_kind, _param, _param_2) == false) return;

        // An empty queue is reinitialised before use; a full queue silently ignores the new job,
        // e.g. with ten jobs queued the eleventh is lost.
        int count = GetWorkCount();
        if (count == 0)
            init();
        else if (count >= WORK_STACK_MAXNUM)
            return;

        workKind[count] = _kind;
        workParam[count] = _param;
        workParam_2[count] = _param_2;
        workParam_3[count] = _param_3;
        workParam_4[count] = _param_4;
        workParam_5[count] = _param_5;
        workString[count] = _str;
        workString_2[count] = _str_2;

        this.AddWorkCount(1);
    }

    public boolean CheckNetWork(int _kind, long _param, long _param_2)
    {
        return true;
    }

    /**
     * Removes the head job by shifting every array left by one and returns whether jobs remain.
     */
    public synchronized boolean DeleteFrontWork()
    {
        // A count of WORK_STACK_MAXNUM is first lowered by one so the copy below, which reads
        // indexes 1 to count, stays inside the arrays.
        if(this.GetWorkCount() >= WORK_STACK_MAXNUM)
            this.SetWorkCount(WORK_STACK_MAXNUM-1);

        if(this.GetWorkCount() > 0)
        {
            // Copying count elements from index 1 also pulls the empty slot after the last job
            // forward; e.g. count 3 copies slots 1..3 into 0..2 and then count becomes 2.
            System.arraycopy(workKind, 1, workKind, 0, this.GetWorkCount());

            System.arraycopy(workParam, 1, workParam, 0, this.GetWorkCount());
            System.arraycopy(workParam_2, 1, workParam_2, 0, this.GetWorkCount());
            System.arraycopy(workParam_3, 1, workParam_3, 0, this.GetWorkCount());
            System.arraycopy(workParam_4, 1, workParam_4, 0, this.GetWorkCount());
            System.arraycopy(workParam_5, 1, workParam_5, 0, this.GetWorkCount());

            System.arraycopy(workString, 1, workString, 0, this.GetWorkCount());
            System.arraycopy(workString_2, 1, workString_2, 0, this.GetWorkCount());

            this.AddWorkCount(-1);
        }

        if(this.GetWorkCount() < 0)
            this.SetWorkCount(0);

        // Process.run loops on GetWorkCount itself and does not use this result.
        return this.GetWorkCount() != 0;
    }

    /**
     * Launches one worker thread for the queued jobs unless one is already marked running.
     */
    public void NetWorkStart()
    {
        // Starts only when the count is between 1 and WORK_STACK_MAXNUM - 1.
        if( (this.GetWorkCount() > 0) && (this.GetWorkCount() < WORK_STACK_MAXNUM) )
        {
            if(CheckNetWork(workKind[0], workParam[0], workParam_2[0]) == false) return;

            // Connect sets NetRun to 1 before the thread starts, and init at the end of
            // Process.run sets it back to 0, so a second call in between returns here.
            if (this.GetNetRun() == 1)
                return;

            this.Connect();
            Process process = new Process();
            process.start();
        }
    }

    /**
     * Reads the job kind at index GetWorkCount(); with CheckResoueceDownLoad returning true, the
     * WORK_INIT_DATA branch leaves the process unchanged.
     */
    public void PrepareWork() // 작업 시작전
    {
        int count = this.GetWorkCount();
        if(workKind[count] == WORK_NONE)
        {

        }else if(workKind[count] == WORK_INIT_DATA)
        {
            if(this.CheckResoueceDownLoad() == false)
            {
                this.SetProcess(WORK_INIT_PROC_PLATFORM);
            }
        }
    }

    /**
     * Entering a process also restarts its step and tick, which Update relies on to time each
     * phase.
     */
    public void ChangeProcess(int _change)
    {
        this.SetProcess(_change);
        this.ChangeStep(0);
    }

    public void ChangeStep(int _change)
    {
        this.SetStep(_change);
        this.tick = 0;
    }

    /**
     * Marks the current work as finished with success 1 and clears NetRun so a new worker may
     * start.
     */
    public void WorkComplete()
    {
        this.SetComplete(1);
        this.SetSuccess(1);
        this.SetNetRun(0);
        this.SetWorkState(WORK_STATE_COMPLETE);
        this.Close();
    }

    /**
     * Same as WorkComplete but with success -1, the FAIL state and the given error code.
     */
    public void WorkFail(int _error)
    {
        this.SetComplete(1);
        this.SetSuccess(-1);
        this.SetNetRun(0);
        this.SetWorkState(WORK_STATE_FAIL);
        this.SetError(_error);
        this.Close();
    }

    /**
     * Next poll time is now plus 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes.
     */
    public void SetAfterMsgRequestTime()
    {
        this.lastMessageRequestTime = ClbUtil.CurrentTimeMs() + 30*60*1000;
    }

    /**
     * Polling check for the game loop: once the deadline passes it moves the deadline 30 minutes
     * ahead before queueing, so the request is made at most once per period.
     */
    public boolean CheckMsgRequestTime()
    {
        if(ClbUtil.CurrentTimeMs() >= this.lastMessageRequestTime)
        {
            this.SetAfterMsgRequestTime();
            // Goes through the shared Applet.netManager.netData instance rather than this object.
            Applet.netManager.netData.SetNetWork(NetRwData.WORK_GIFTLIST_REQUEST, 0L, 0L, 0L, 0L, 0L);
            Applet.netManager.netData.NetWorkStart();
            return true;
        }
        return false;
    }

    /**
     * Records a failure without touching NetRun or the completion flag, unlike WorkFail.
     */
    void NetworkFailMessage(int _err)
    {
        this.SetWorkState(WORK_STATE_FAIL);
        this.SetError(_err);
    }

    /**
     * Resets the result flags for a new run and marks the network busy before the worker thread
     * exists.
     */
    public void Connect()
    {
        this.SetComplete(0);
        this.SetSuccess(0);
        this.SetError(0);
        this.SetNetRun(1);
        this.SetWorkState(WORK_STATE_NONE);
    }

    // HTTP 통신(parcing 및 에러처리 포함)
    @SuppressWarnings("unchecked")
    public boolean requestNetWork()
    {
        // Builds the parameters for the head job, sends them, and applies the reply; returns false
        // when the job kind is unknown, a required id is missing or no list came back.
        sendLists.clear();

        try{
            int work = workKind[0];

            if( work == WORK_INIT_DATA )
            {
                // Registration of the user with push id, e-mail address, language and phone id.
                sendUrl = URLS[URL_USER];

                String gmail_address = Applet.mainApp.GetGmailAccount(0);
                String phone_id = Applet.mainApp.GetUniquePhoneId();
                String lang = Applet.mainApp.GetLocationLanguage();
                // Languages other than "ko" become "en", except "kr" which becomes "ko"; e.g. "ja"
                // gives "en", and a null language also gives "en".
                if(!"ko".equals(lang))
                {
                    if("kr".equals(lang)) lang = "ko";
                    else lang = "en";
                }

                // Stored values are replaced only when the new value is longer than two
                // characters, so a short or empty id keeps the previous one.
                if(mainActivity.gcmId.length() > 2)
                {
                    Applet.userData.pushId = mainActivity.gcmId;
                }
                if(gmail_address.length() > 2)
                {
                    Applet.userData.id = gmail_address;
                }
                if(lang != null && lang.length() > 1)
                {
                    Applet.userData.lang = lang;
                }

                // At least one identifier of three or more characters is required; otherwise
                // nothing is sent.
                if((Applet.userData.pushId.length() >= 3) || (Applet.userData.id.length() >= 3) || (phone_id.length() >= 3) )
                {
                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("pushid", Applet.userData.pushId));
                    sendLists.add(new redevilParam("pushyn", "Y"));
                    sendLists.add(new redevilParam("emailaddr", Applet.userData.id));
                    sendLists.add(new redevilParam("language", Applet.userData.lang));
                    sendLists.add(new redevilParam("phoneid", phone_id));
                }
                else
                {
                    return false;
                }
            }
            else if( work == WORK_GIFTLIST_REQUEST )
            {
                sendUrl = URLS[URL_GIFT_REQUEST];
                // The user number must lie in 1..100000000 after the int cast; a user that has not
                // registered yet (0) sends no request.
                int userid = (int)Applet.userData.GetUniqueNum();
                if ( (userid <= 0) || (userid > 100000000) )
                    return false;

                sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                sendLists.add(new redevilParam("type", "giftbox"));
                sendLists.add(new redevilParam("userid", Integer.toString(userid)));
            }
            else if( work == WORK_GIFTLIST_ACCEPT )
            {
                sendUrl = URLS[URL_GIFT_ACCEPT];
                int userid = (int)Applet.userData.GetUniqueNum();
                if ( (userid <= 0) || (userid > 100000000) )
                    return false;

                sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                sendLists.add(new redevilParam("type", "giftbox"));
                sendLists.add(new redevilParam("userid", Integer.toString(userid)));
                // The gift sequence number arrives in the fifth long parameter of SetNetWork and
                // is cast to int here.
                sendLists.add(new redevilParam("seq", Integer.toString((int)workParam_5[0])));
            }
            else if( work == WORK_GIFTALL_REQUEST )
            {
                sendUrl = URLS[URL_GIFT_REQUEST];
                int userid = (int)Applet.userData.GetUniqueNum();
                if ( (userid <= 0) || (userid > 100000000) )
                    return false;

                sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                sendLists.add(new redevilParam("type", "giftbox_all"));
                sendLists.add(new redevilParam("userid", Integer.toString(userid)));
            }
            else if( work == WORK_GIFTALL_ACCEPT )
            {
                sendUrl = URLS[URL_GIFT_ACCEPT];
                int userid = (int)Applet.userData.GetUniqueNum();
                if ( (userid <= 0) || (userid > 100000000) )
                    return false;

                sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                sendLists.add(new redevilParam("type", "giftbox_all"));
                sendLists.add(new redevilParam("userid", Integer.toString(userid)));
                sendLists.add(new redevilParam("seq", Integer.toString((int)workParam_5[0])));
            }
            else if( work == WORK_PUSH_UPDATE )
            {
                sendUrl = URLS[URL_USER];

                String phone_id = Applet.mainApp.GetUniquePhoneId();

                // Needs a push id of at least three characters in workString[0] and either an
                // e-mail address or a phone id of at least three characters.
                if( (workString[0] == null) || (workString[0].length() < 3) ||
                    ((Applet.userData.id.length() < 3) && (phone_id.length() < 3)) )
                    return false;

                sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                sendLists.add(new redevilParam("type", "pushupdate"));
                sendLists.add(new redevilParam("pushid", workString[0]));
                sendLists.add(new redevilParam("emailaddr", Applet.userData.id));
                sendLists.add(new redevilParam("phoneid", phone_id));
                sendLists.add(new redevilParam("language", Applet.userData.lang));
                sendLists.add(new redevilParam("pushyn", "Y"));
            }
            else
            {
                return false;
            }

            // On a network error this is the empty string, which parses to no list, so the method
            // returns false.
            String result = SendReceiveNetwork();
            ArrayList list = null;
            try {
                // parse errors are printed and leave list null, so a reply that is not a JSON
                // array ends the job with false.
                list = parse(result);
            }catch(Exception e){
                e.printStackTrace();
            }
            if(list != null)
            {
                return ApplyNetWork(list);
            }
        }catch(Exception e){
            e.toString();
        }

        return false;
    }

    /**
     * Applies a parsed reply for the head job to game data; exceptions here record error -3
     * through NetworkFailMessage. Reply values are read as JSON strings and cast to String.
     */
    public boolean ApplyNetWork(ArrayList list)
    {
        try{
            int work = workKind[0];
            String str = "";
            if (work == WORK_INIT_DATA) {
                String user_id_str = "";
                String push_id = "";
                LinkedTreeMap map = null;
                // Only the first object of the reply array is used.
                map = (LinkedTreeMap) list.get(0);
                if(map.containsKey("user_id")) {

                    push_id = (String)map.get("push_id");
                    user_id_str = (String)map.get("user_id");

                    // user_id is parsed as an int, so a non-numeric or out-of-range value throws
                    // and ends up as error -3.
                    long userid = Integer.parseInt(user_id_str);
                    // Ids of 1000 or less are ignored; a new id above that replaces the stored one
                    // and triggers a save, and the push registration is finished either way.
                    if(userid > 1000) {
                        if(userid != Applet.userData.GetUniqueNum())
                        {
                            // 유저 아이디(회원정보) 변경
                            Applet.userData.SetUniqueNum(userid);


                            // 저장
                            Applet.SaveFile(9, 0, 0);
                        }

                        Applet.netManager.GcmRegistFinish(push_id);
                    }
                }
            } else if (work == WORK_PUSH_UPDATE) {
                String push_id = "";
                LinkedTreeMap map = null;
                map = (LinkedTreeMap) list.get(0);
                // Only a reply containing user_id is treated as confirming the push update.
                if(map.containsKey("user_id")) {
                    push_id = (String)map.get("push_id");
                    Applet.netManager.GcmResponse_PushUpdate(push_id);
                }
            } else if( (workKind[0] == WORK_GIFTLIST_REQUEST) || (workKind[0] == WORK_GIFTALL_REQUEST) ) {
                // 0 for the all-gift request, 1 for the gift list request
                int listType = (workKind[0] == WORK_GIFTALL_REQUEST) ? 0 : 1;

                // Replies with no entries or 1000 or more entries are rejected before any gift is
                // added, and the list is not refreshed.
                int cnt = list.size();
                if( (cnt <= 0) || (cnt >= 1000) ) return false;
                LinkedTreeMap map;
                for(int i = 0; i < cnt; i++)
                {
                    map = (LinkedTreeMap) list.get(i);

                    String tempStr;
                    int RecievedSeq = -1;
                    // Defaults mark a field as missing: seq -1 and gift_type -1 make the entry
                    // skipped, while event_type falls back to 1, giftSubItem to 0 and gift_value
                    // to -1.
                    int giftServerType = 1;
                    int giftType = -1;
                    int giftSubItem = 0;
                    int giftValue = -1;
                    String giftSend = "";

                    tempStr = (String) map.get("seq");
                    if ( (tempStr != null) && (tempStr.length() > 0) ) {
                        try{ RecievedSeq = Integer.parseInt(tempStr); }catch(Exception exp){ RecievedSeq = -1; }
                    }
                    tempStr = (String) map.get("event_type");
                    if ( (tempStr != null) && (tempStr.length() > 0) ) {
                        try{ giftServerType = Integer.parseInt(tempStr); }catch(Exception exp){ giftServerType = 1; }
                        // Out-of-range event types are folded to 1; e.g. "9" gives 1 and "7" stays
                        // 7.
                        if( (giftServerType < 0) || (giftServerType >= 8) ) giftServerType = 1;
                    }
                    tempStr = (String) map.get("gift_type");
                    if ( (tempStr != null) && (tempStr.length() > 0) ) {
                        try{ giftType = Integer.parseInt(tempStr); }catch(Exception exp){ giftType = -1; }
                    }
                    tempStr = (String) map.get("giftSubItem");
                    if ( (tempStr != null) && (tempStr.length() > 0) ) {
                        try{ giftSubItem = Integer.parseInt(tempStr); }catch(Exception exp){ giftSubItem = 0; }
                    }
                    tempStr = (String) map.get("gift_value");
                    if ( (tempStr != null) && (tempStr.length() > 0) ) {
                        try{ giftValue = Integer.parseInt(tempStr); }catch(Exception exp){ giftValue = -1; }
                    }
                    // May be null when the entry has no send_id.
                    giftSend = (String) map.get("send_id");

                    // Example: {"seq":"12","gift_type":"3"} passes this test with event type 1,
                    // sub item 0 and value -1, and is added only if M_Compensation.CheckAvailable
                    // accepts that combination.
                    if ( (RecievedSeq >= 0) && (giftType >= 0) ) {
                        if( M_Compensation.CheckAvailable(giftType, giftSubItem, giftValue) ) {
                            // Each accepted gift is appended at the current end of the server gift
                            // list, tagged with the list type chosen above.
                            Applet.messageBox.gift.AddGiftServer(Applet.messageBox.gift.GetListServerCnt(), giftType, giftSubItem, giftValue, giftServerType, RecievedSeq, listType, giftSend);
                        }
                    }
                }
                // Runs once after the loop, even when no entry was accepted.
                Applet.messageBox.gift.RefreshOrderServer();

            } else if ( (workKind[0] == WORK_GIFTLIST_ACCEPT) || (workKind[0] == WORK_GIFTALL_ACCEPT) ) {
                if(list.size() > 0)
                {
                    // Only an exact "ok" in the first object's result applies the gift whose
                    // sequence number was sent with the request.
                    str = (String)((LinkedTreeMap)list.get(0)).get("result");
                    if(str != null && str.length() > 0)
                    {
                        if (str.equals(SUCCESS_CHK_STR)) {
                            // Errors while applying the gift are swallowed here, so they do not
                            // set error -3.
                            try {
                                Applet.messageBox.gift.ApplyServerGiftBySeq((int) workParam_5[0]);
                            } catch(Exception e) {
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            NetworkFailMessage(-3);
        }

        return false;
    }

    public String SendReceiveNetwork()
    {
        return SendReceiveNetwork(serverAddress + sendUrl, sendLists);
    }

    /**
     * Posts the parameters as a URL-encoded form and returns the whole response body, or "" on any
     * exception.
     */
    public String SendReceiveNetwork(String url, ArrayList<redevilParam> lists)
    {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try
        {
            HttpPost httpPost = new HttpPost(url);

            List<NameValuePair> param = new ArrayList<NameValuePair>();
            if(lists != null && lists.size() > 0)
            {
                for(redevilParam parm : lists){
                    param.add(new BasicNameValuePair(parm.getKey(), parm.getValue()));
                }
            }

            // An empty or null list still sends a POST with an empty form body.
            httpPost.setEntity(new UrlEncodedFormEntity(param));

            HttpParams httpParam = httpClient.getParams();
            // Both the connect timeout and the read timeout are 5000 ms, so a silent server fails
            // the job after about five seconds.
            HttpConnectionParams.setConnectionTimeout(httpParam, 5000);
            HttpConnectionParams.setSoTimeout(httpParam, 5000);

            // 이곳에서 리턴값을 가져옴.
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity httpEntity = null;
            httpEntity = response.getEntity();

            String returnString = EntityUtils.toString(httpEntity);
            return returnString;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The connection manager is shut down only on the failure path.
            httpClient.getConnectionManager().shutdown();
        }
        return "";
    }

    /**
     * Gson maps a top-level JSON array to an ArrayList whose objects are LinkedTreeMap instances;
     * any other top-level value makes the cast throw, which requestNetWork catches.
     */
    public ArrayList parse(String json)
    {
        Gson gson;
        gson = new Gson();
        Object obj;
        ArrayList list = null;
        obj = gson.fromJson(json, Object.class);
        list = (ArrayList) obj;

        return list;
    }
    private String lastText;
    /**
     * Converts via float and truncates toward zero, e.g. "3.9" gives 3 and "-2.5" gives -2; null,
     * empty or unparsable input gives 0. Gson numbers such as 3.0 need this form.
     */
    public int ConvertIntFromFloatObject(Object o)
    {
        int val = 0;

        if (o != null)
        {
            lastText = o.toString();
            if (lastText != null && lastText.length() > 0)
            {
                try {
                    float f = Float.parseFloat(lastText);
                    val = (int)f;
                } catch (Exception e) {
                }
            }

        }

        return val;
    }

    /**
     * Accepts only whole-number text, so "3.0" gives 0 here while ConvertIntFromFloatObject gives
     * 3; lastText is shared by both converters.
     */
    public int ConvertIntFromObject(Object o)
    {
        int val = 0;

        if (o != null)
        {
            lastText = o.toString();
            if (lastText != null && lastText.length() > 0)
            {
                try {
                    int f = Integer.parseInt(lastText);
                    val = (int)f;
                } catch (Exception e) {
                }
            }

        }

        return val;
    }

    /**
     * Called once per frame; returns 1 once more than 30 ticks have passed since the last step or
     * process change.
     */
    public int Update()
    {
        int ret = 0;

        // tick is reset only by ChangeStep, so for job kinds other than WORK_INIT_DATA it keeps
        // growing.
        ++this.tick;
        if(workKind[0] == WORK_INIT_DATA)
        {
            switch(this.GetProcess())
            {
                case WORK_INIT_PROC_DOWNLOAD:
                    if(this.UpdateReourceDownLoad() > 0)
                    {
                        this.ChangeProcess(WORK_INIT_PROC_PLATFORM);
                    }
                    break;
                case WORK_INIT_PROC_PLATFORM:
                    // 플렛폼 LOGIN
                    this.SetPlatformLogin(1);
                    this.ChangeProcess(WORK_INIT_PROC_DATA);
                    break;
                case WORK_INIT_PROC_DATA: // 대기
                    // With ChangeProcess resetting tick, the initial-data sequence takes about 61
                    // ticks to download, one tick for the platform login and 61 more ticks of
                    // waiting before WorkComplete.
                    if(this.tick > 60)
                    {
                        this.WorkComplete();
                    }
                    break;
            }
        }


        if(this.tick > 30)
        {
            ret = 1;
        }

        return ret;
    }


    public boolean CheckResoueceDownLoad()
    {
        return true;
    }

    /**
     * Reports the download finished once more than 60 ticks have passed in the current process.
     */
    public int UpdateReourceDownLoad()
    {
        if(this.tick > 60)
        {
            return 1;
        }
        return 0;
    }



    public void Close()
    {
    }

    public void Draw()
    {

    }

    public void DrawLoadingBar(int _x, int _y, int _w, int _h, String _title)
    {

    }

    /**
     * Consumes every event except 0.
     */
    public boolean Input(int _event)
    {
        if (_event == 0) {
            return false;
        }

        return true;
    }


    /**
     * Accessors unpack on read and pack on write with Applet.testValue; Add methods read, add and
     * store again, so they are not atomic across threads.
     */
    public int GetPlatformLogin()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, platformLogin);
    }
    public void SetPlatformLogin(int value)
    {
        platformLogin = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void AddPlatformLogin(int value)
    {
        this.SetPlatformLogin(this.GetPlatformLogin() + value);
    }

    public int GetProcess()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, process);
    }
    public void SetProcess(int value)
    {
        process = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void AddProcess(int value)
    {
        this.SetProcess(this.GetProcess() + value);
    }

    public int GetStep()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, step);
    }
    public void SetStep(int value)
    {
        step = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void AddStep(int value)
    {
        this.SetStep(this.GetStep() + value);
    }

    public int GetWorkState()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, workState);
    }
    public void SetWorkState(int value)
    {
        workState = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    /**
     * Read by both the game thread and the worker thread to decide whether jobs remain.
     */
    public int GetWorkCount()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, workCount);
    }
    public void SetWorkCount(int value)
    {
        workCount = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void AddWorkCount(int value)
    {
        this.SetWorkCount(this.GetWorkCount() + value);
    }

    public int GetSuccess()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bSuccess);
    }
    public void SetSuccess(int value)
    {
        bSuccess = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public int GetComplete()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bComplete);
    }
    public void SetComplete(int value)
    {
        bComplete = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public int GetError()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bError);
    }
    public void SetError(int value)
    {
        bError = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    /**
     * 1 while a worker thread is expected to be running, which NetWorkStart checks before starting
     * another.
     */
    public int GetNetRun()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bNetRun);
    }
    public void SetNetRun(int value)
    {
        bNetRun = ClbUtil.PackValueCipher(Applet.testValue, value);
    }


    /**
     * Worker thread that drains the queue in order, one HTTP request per job.
     */
    public class Process extends Thread
    {
        public void run()
        {
            try {
                // Waits 200 ms before the first request, giving the caller time to queue more
                // jobs.
                Thread.sleep(200);
            }catch(Exception e){e.printStackTrace();}

            try {
                // Jobs added by SetNetWork during the loop are picked up because the count is
                // re-read on each pass; the 100 ms pause spaces consecutive requests.
                while(GetWorkCount() > 0)
                {
                    requestNetWork();
                    DeleteFrontWork();

                    Thread.sleep(100);
                }
            }catch(Exception e){
                // Any exception escaping the loop, such as an interrupted sleep, records error -2.
                NetworkFailMessage(-2);
            }finally{
                Close();
            }
            // init then clears the queue, NetRun, the work state and the error, so a failure code
            // is only visible while the thread is still running; the completion flag is set to 1
            // afterwards for callers to poll.
            init();
            SetComplete(1);
            Close();
        }
    }
}
