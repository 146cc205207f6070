package com.ellator.game.maniagost.util;

import android.app.Activity;
import android.os.Bundle;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.ads.AdControl;
import com.ellator.game.maniagost.ads.CouponHungry;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.mainActivity;
import com.ellator.game.maniagost.social.NetRwData;

/**
 * Keeps five byte-sized server flags in packed form and drives ads, push registration and the
 * first network requests each tick.
 */
public class NetworkManager {

	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	글로벌변수
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	// 세이브 파일 이름
	public static final	String SERVER_MANAGE_FILE				= "smf";
	public static final	String SOCIAL_FRIEND_OBJ_FILE			= "fbfriend.bin"; 
	public static final	String SOCIAL_STAGE_RANK_OBJ_FILE		= "stgrank.bin"; 
	
	// 서버메세지 수신 처리
	private	byte			msgRecieve;	
	// Push수신처리
	private	byte			pushRecieve;
	// 데이터 처리 서버(주요 컨텐츠)
	private	byte			serverResource;
	// 데이터 처리 서버(유저 데이터)
	private byte			serverUserData;
	// 소셜 등록
	private	byte			serverSocialReg;
	
	// 소셜관련 통신관련 데이터
	public	NetRwData		netData;
	// ad관련 처리 클래스
	public	AdControl		adControl;
	// 쿠폰 정밀 통신 데이터
	public	CouponHungry	coupon;
	// 소셜 친구 칸 정보 업데이트
	public  int				socialDataInitUpload;

	// GCM RECIVE Check
	public	int				gcmReceived;
	public	int				gcmReceiveTick;
	public	boolean			gcmRegFinished;
	// 서버 기프트 수신 딜레이 타임
	public	int				serverGiftDelayTime;
	

	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	서버 메세지 처리
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public byte GetMsgRecieve()				{ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, msgRecieve)); }
	/**
	 * Stores the packed value so the raw field never holds the plain byte; reads must go through
	 * the getter.
	 */
	public void SetMsgRecieve(byte value)	{ msgRecieve = ClbUtil.PackValueCipher(Applet.testValue, value); }
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	푸시 메시지 수신 처리
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public byte GetPushRecieve()			{ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, pushRecieve)); }
	public void SetPushRecieve(byte value)	{ pushRecieve = ClbUtil.PackValueCipher(Applet.testValue, value); }
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	서버 데이터 처리(주요컨텐츠)
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public byte GetServerResource()			{ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, serverResource)); }
	public void SetServerResource(byte value){ serverResource = ClbUtil.PackValueCipher(Applet.testValue, value); }
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	서버 데이터 처리(유저)
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public byte GetServerUserData()				{ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, serverUserData)); }
	public void SetServerUserData(byte value)	{ serverUserData = ClbUtil.PackValueCipher(Applet.testValue, value); }
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	서버 데이터 처리(소셜등록)
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public byte GetServerSocialReg()			{ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, serverSocialReg)); }
	public void SetServerSocialReg(byte value)	{ serverSocialReg = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	데이터 관련 초기화
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public void InitStart()
	{
	}
	public void InitStart_2()
	{
		GetServerResource();
	}
	public void InitDataFinish()
	{
	}
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	생성자
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public NetworkManager()
	{
		netData			= new NetRwData();
		adControl		= new AdControl();
		coupon			= new CouponHungry();
		gcmReceived		= 0;
		gcmReceiveTick  = 0;
		gcmRegFinished  = false;
		serverGiftDelayTime = 0;
	}
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	save, load
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	public int SaveData(){
		// Writes the already packed bytes straight to storage, so saved data stays packed and
		// LoadData can read it back without repacking.
		if( ClbRms.open( NetworkManager.SERVER_MANAGE_FILE, true, 20 ) )
		{
			ClbRms.writeByte( msgRecieve );
			ClbRms.writeByte( pushRecieve );
			ClbRms.writeByte( serverResource );
			ClbRms.writeByte( serverUserData );
			ClbRms.writeByte( serverSocialReg );
		}
		// Called even if open failed, so ClbRms.close must tolerate an unopened store.
		ClbRms.close();

		// GCM 설정 시도(push)
		if( (GetPushRecieve() != 0) != Applet.netManager.adControl.CheckPushNotificationOnOff() )
		{
			Applet.netManager.adControl.ApplyPushNotificationOnOff( (GetPushRecieve() != 0) );
		}
		
		return( 1 );
	}
	public int LoadData(){
		// Reads fields in the same order SaveData writes them; changing one order without the
		// other mixes up the flags.
		if( ClbRms.open( NetworkManager.SERVER_MANAGE_FILE, false, 20 ) )
		{
			msgRecieve		= (byte)ClbRms.readByte();
			pushRecieve		= (byte)ClbRms.readByte();
			serverResource	= (byte)ClbRms.readByte();
			serverUserData	= (byte)ClbRms.readByte();
			serverSocialReg = (byte)ClbRms.readByte();
		}
		else
		{
			// Defaults used when no save exists: messages and push on, the three server stages at
			// zero.
			SetMsgRecieve((byte)1);
			SetPushRecieve((byte)1);
			SetServerResource((byte)0);
			SetServerUserData((byte)0);
			SetServerSocialReg((byte)0);
		}
		ClbRms.close();
		
		// GCM 설정 시도(push)
		if( (GetPushRecieve() != 0) != Applet.netManager.adControl.CheckPushNotificationOnOff() )
		{
			Applet.netManager.adControl.ApplyPushNotificationOnOff( (GetPushRecieve() != 0) );
		}
		
		return( 1 );
	}
	
	// onCreate 시점에서의 초기화
	public void CreateInitialize(Activity setActivity)
	{
		// adControl 혼자 instance화 되었으므로 Init class 호출
		adControl.InitClass( setActivity );
	}
	
	// 초기화
	public void Initialize(){		
		// 데이터 초기화
		socialDataInitUpload = 0;
		
		// save 데이터 읽기
		LoadData();
				
		// 네트워크 연결 빌드
		netData.initialize();
		
		// ad버튼 초기화
		adControl.init();				
	}
	
	// 액티비티 이벤트 처리
	public void OnSaveInstanceState( Bundle instance ){
		adControl.OnSaveInstanceState(instance);
	}
	
	public void OnRestoreInstanceState( Bundle instance ){
		adControl.OnRestoreInstanceState(instance);
	}
	
	// 액티비티 이벤트 처리
	public void OnStart() {
		// AD START
		adControl.OnStart();
	}
	
	public void OnStop() {
		// AD STOP
		adControl.OnStop();
	}
	
	public void OnResume() {
		adControl.OnResume();
	}
	
	public void OnPause() {
		adControl.OnPause();
	}
	
	public void OnDestroy() {
		adControl.OnDestroy();
	}
	
	// 갱신
	public void Update(){

		// 기프트 통신 딜레이
		if( serverGiftDelayTime > 0 ) serverGiftDelayTime--;
		// 초기화 종료
		if( socialDataInitUpload == -1 )
		{
			socialDataInitUpload = 0;
		}
		// 초기 GCM Regist 시도의 답이 FALSE거나, 200틱이 넘었다면
		// 처리과정
		if( gcmReceived == 0 )
		{
			gcmReceiveTick++;
			if( gcmReceiveTick > 200 ) gcmReceived = 1;
		}
		// 첫 데이터 갱신
		// 게스트 로그인인 경우 서버 데이터 받기 시작
		if( gcmReceived == 1 )
		{
			// Setting -1 makes this block run once and makes later GcmRecieved calls no-ops.
			gcmReceived = -1;

			// 기본적인 리소스와 게임 데이터를 불러오자			
    		// 데이터 수신 시작
    		netData.SetNetWork( 1, 0, 0, 0, 0, 0 );
    		// 랭킹 받기
    		netData.SetNetWork( 15, 0, 0, 0, 0, 0 );
    		// UserData 세이브
    		netData.SetNetWork( 13, 0, 0, 0, 0, 0 );
    		
    		netData.NetWorkStart();
		}
		
		// ad update
		adControl.Update();
	}
	
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	//■	NetworkManager 메소드
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■
	
	public void GcmRecieved()
	{
		// 등록중에 받은 거라면 넘기기
		if( gcmReceived < 0 ) return;
		// 처리과정
		gcmReceived = 1;
	}
	
	// GCM Regist Finish
	public void GcmRegistFinish(String gcm)
	{
		gcmRegFinished = true;
		// 결과가 없으면 넘기기
		if( gcm != null && gcm.length() > 3 )
		{
			// GCM 값이 다르다면 수정하기
			if( mainActivity.gcmId == null ||
					mainActivity.gcmId.length() < 3 || !mainActivity.gcmId.equals( gcm ) )
			{
				GcmRequest_PushUpdate( mainActivity.gcmId );
			}
		}
	}
	
	// Push Update 요청
	public void GcmRequest_PushUpdate(String pushId)
	{
		// 사이즈 너무 작으면 무시
		if( pushId == null || pushId.length() < 3 ) return;
		// 바로 처리하기
		Applet.netManager.netData.SetNetWork( 
				2, 0, 0, 0, 0, 0, pushId );
		// 곧바로 네트워크 통신 시작
		Applet.netManager.netData.NetWorkStart();
	}
	
	public void GcmResponse_PushUpdate(String pushId)
	{
		// 결과가 없으면 넘기기
		if( pushId== null || pushId.length() < 3 ) return;
		Applet.userData.pushId = pushId;
		// 유저데이터 저장하기
		Applet.SaveFile( 9, 0, 0 );
	}
	
	public void StartServerGiftRecieve()
	{
		// 150틱 뒤부터 수신
		serverGiftDelayTime = 150;
	}
	
	public void EndServerGiftRecieve()
	{
		serverGiftDelayTime = 0;
	}
	
	public boolean CheckServerGiftRecieve()
	{
		// Also true before any start call, since the delay begins at 0.
		return( serverGiftDelayTime <= 0 );
	}
}
