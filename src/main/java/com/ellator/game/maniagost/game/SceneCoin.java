/*
 * Keeps a fixed pool of coin particles for a scene: spawns them with random velocities, moves them
 * each frame with gravity, ground bounces and side walls, and draws them tinted and rotated. Live
 * particles occupy particles[0..particleCount), and removal copies the last live entry into the
 * freed slot, so order is not kept. Spawn methods append at particleCount and stop once the pool
 * is full. Positions use y relative to a ground line at 0 (negative is above it), and worldY is
 * added only when drawing or when a coin is handed to GameMain.moveApplyEffect.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;

/**
 * シーン上のコインのパーティクル
 */
public class SceneCoin {
	/** コインの種類0:上下バウンド 1:横滑り 2:フェードアウト */
	public static final int COIN_TYPE_HIT = 0;
	public static final int COIN_TYPE_HORZ = 1;
	public static final int COIN_TYPE_DISAPPEAR = 2;
	public static final int SCENE_ATK_COIN_MAX = 5;
	
	/**
	 * Every slot is allocated once in the constructor and reused through Set, so spawning never
	 * allocates.
	 */
	public SceneCoin_Part particles[];
	/** パーティクルMAX	 */
	public static final int PARTICLE_MAXNUM = 200;
	/** 現在の数	 */
	public int particleCount;
	/** スクロール出発  */
	public int worldY;
	
	public SceneCoin(){
		particles = new SceneCoin_Part[PARTICLE_MAXNUM];
		for(int i = 0; i < PARTICLE_MAXNUM; i++) particles[i] = new SceneCoin_Part();
		particleCount = 0;
	}
	
	/**
	 * Only resets the count; stale slot fields stay until Set overwrites them on reuse.
	 */
	public void Init(int start_worldY) {
		particleCount = 0;
		worldY = start_worldY;
	}
	
	/**
	 * アタックでコインの生成
	 * @param _x
	 * @param _y
	 * @param param
	 * @param value
	 */
	public void CoinGenerateByAttack(int _x, int _y, int param, int value){
		CoinGenerateByAttack(_x, _y, param, value,0, 0);
	}
	/**
	 * mode picks the launch velocity: 0 throws upward with a horizontal spread around zero, 2
	 * throws downward, 1 goes left and 3 goes right; any other mode spawns nothing for that
	 * iteration. addtype becomes the particle type and so picks the Update branch.
	 */
	public void CoinGenerateByAttack(int _x, int _y, int param, int value, int mode, int addtype){
		int vx, vy;
		for(int i = 0; i < param; i++){
			// Ends the whole batch when the pool is full, so requests beyond the free slots are
			// dropped.
			if(particleCount >= PARTICLE_MAXNUM ) return;
			switch(mode){
			case 0:
				vx = ClbUtil.Rand(40) - 20;
				vy = -ClbUtil.Rand_2(20, 40);
				break;
			case 2:
				vx = ClbUtil.Rand(40) - 20;
				vy = ClbUtil.Rand_2(5, 15);
				break;
			case 1:
				vx = -10-ClbUtil.Rand(50);
				vy = -(ClbUtil.Rand(20)) + 5;
				break;
			case 3:
				vx = 10+ClbUtil.Rand(50);
				vy = -(ClbUtil.Rand(20)) + 5;
				break;
			default:
				continue;
			}
			particles[particleCount++].Set(_x, _y, vx, vy,value, 0, 0 , addtype);
		}
	}
	
	public void CoinDropGenerate(int _x, int _y, int param) {
		CoinDropGenerate(_x, _y, 60, 30, param);
	}
	public void CoinDropGenerate(int _x, int _y, int _w, int _h, int param){
		for(int i = 0; i < param; i++) {
			// Subtracting half the width centres the random offset on _x, so with _w 60 the offset
			// starts at -30; velocities lean left and are upward or zero.
			CoinDropGenerate(ClbUtil.Rand(_w)+_x-(_w>>1), (ClbUtil.Rand(_h)+_y-(_h>>1)), ClbUtil.Rand(20)-15, -ClbUtil.Rand(40), 0, 0);
		}
	}
	/**
	 * 空のパーティクルを適宜に使う
	 * @param _x
	 * @param _y
	 * @param _vx
	 * @param _vy
	 * @param _param0
	 * @param _param1
	 */
	public void CoinDropGenerate(int _x, int _y, int _vx, int _vy, int _param0, int _param1) {
		// Stops at 199 live particles, one below the limit that CoinGenerateByAttack fills to.
		if(particleCount >= PARTICLE_MAXNUM -1) return;
		// Value 1 and type 1 send these coins through Update's falling branch.
		particles[particleCount++].Set(_x, _y, _vx, _vy, 1, _param0, _param1, 1);
	}
	
	
	/** コインの生成　爆発時で	 */
	public void CoinBombGenerate(int _x, int _y, int param) {
		CoinBombGenerate(_x, _y, 40, 20, param);
	}
	public void CoinBombGenerate(int _x, int _y, int w, int h, int param){
		for(int i = 0; i < param; i++) {
			CoinBombGenerate(ClbUtil.Rand(w)+_x-(w>>1), (ClbUtil.Rand(h)+_y-(h>>1)),ClbUtil.Rand(20)-10, -ClbUtil.Rand_2(15,30), 0, 0);
		}
	}
	/**
	 * 空のパーティクルを適宜に使う
	 * @param _x
	 * @param _y
	 * @param _vx
	 * @param _vy
	 * @param _param0
	 * @param _param1
	 */
	public void CoinBombGenerate(int _x, int _y, int _vx, int _vy, int _param0, int _param1) {
		if(particleCount >= PARTICLE_MAXNUM -1) return;
		particles[particleCount++].Set(_x, _y, _vx, _vy, 1, _param0, _param1, 1);
	}
	
	//ローカルコインの生成	
	public void CoinGenerate(int _x, int _y, int param){
		for(int i = 0; i < param; i++){
			// All coins start at the same point, moving left and up.
			CoinBombGenerate(_x, _y, -ClbUtil.Rand_2(10, 15), -ClbUtil.Rand_2(5,30), 0, 0);
		}
	}
	public void CoinGenerate(int param){
		// Spawns around the right screen edge, 30 above the ground line, the same as
		// CoinGenerateRange(int).
		CoinGenerateRange(Graph.lcd_w, -30 , param);
	}
	public void CoinGenerateRange(int param){
		CoinGenerateRange(Graph.lcd_w, -30 , param);
	}
	public void CoinGenerateRange(int _x, int _y, int param){
		for(int i = 0; i < param; i++){
			// Jitters each coin by about 20 px around the point before spawning it as a falling
			// coin.
			CoinBombGenerate(ClbUtil.Rand(40)+_x-20, ClbUtil.Rand(40)+_y-20, -ClbUtil.Rand_2(10, 15), -ClbUtil.Rand_2(5,30), 0, 0);
		}
	}
	
	public class SceneCoin_Part{
		public int x;
		public int y;
		/**
		 * ax and ay act as per-frame velocity, not acceleration.
		 */
		public int ax;
		public int ay;
		public int value;
		public int param;
		public int param2;
		public int type;
		/** 時間 */
		public int count;
		/** 状態 (負: 消滅中)	 */
		public int state;
		/**　上下バウンドの数	 */
		public int bounce;
		/** 今上昇中の高さ記録 */
		public int maxHeight;
		/** 回転 */
		public int rotate;
		
		public void Set(int _x, int _y, int _vx, int _vy, int _value, int _param0, int _param1, int _type){
			x = _x; y = _y; ax = _vx; ay = _vy;
			value = _value; param = _param0; param2 = _param1; type = _type;
			count = 0; state = 0; bounce = 0;
			// maxHeight starts at the spawn height; Update derives the rebound speed from it.
			maxHeight = y;
			// Starting angle is a multiple of 10 degrees.
			rotate = ClbUtil.Rand_2(0, 36)*10;
		}
		public void copy(SceneCoin_Part src){
			x = src.x; y = src.y; ax = src.ax; ay = src.ay;
			value = src.value; param = src.param; param2 = src.param2; type = src.type;
			count = src.count; state = src.state; bounce = src.bounce;
			rotate = src.rotate; maxHeight = src.maxHeight;
		}
	}
	
	/**
	 * Removing a particle copies the last one into slot i, and i-- makes sure the moved particle
	 * is still updated this frame.
	 */
	public void Update(){
		int dropCount;
		// 落ちるパーティクルの更新
		for(int i = 0; i < particleCount; i++){
			particles[i].count++;
				
			switch (particles[i].type) {
			case 0:
			case 2:
				// 地面にhit
				if(particles[i].count > 2 && particles[i].y >= 0) {
					// y
					particles[i].y=0; // 埋める
					// The recorded peak is negative, so the rebound is upward: a peak of -450
					// gives ay -45, which is above 40, so ay becomes -45*4/6 = -30.
					particles[i].ay = (particles[i].maxHeight/10);
					dropCount = cons.ABS(particles[i].ay);
					if(dropCount > 60) {
						particles[i].ay /=2;
					} else if(dropCount > 50) {
						particles[i].ay = particles[i].ay*4/7;
					} else if(dropCount > 40) {
						particles[i].ay = particles[i].ay*4/6;
					} else if(dropCount > 30) {
						particles[i].ay = particles[i].ay*4/5;
					}
					
					// Weak rebounds stop vertical motion, e.g. a peak of -15 gives ay -1, which
					// becomes 0.
					if(particles[i].ay > -2) {
						particles[i].ay = 0;
					}
					// X
					if(cons.ABS(particles[i].ax)>5) particles[i].ax = particles[i].ax * 8 / 9; // 横跳ね
					
					particles[i].bounce++;
					
					// The sound plays only on the first two bounces.
					if(particles[i].bounce < 3) GameMain.MakeCoinSplatterSnd(); // 音
				}
				///////////// スタックするかチェック
				if(particles[i].bounce > 0) {
					if(particles[i].state >= 0 && particles[i].bounce > 3 && particles[i].y > -2) {
						// Odds grow with bounces: at bounce 4 the threshold is 80 against
						// Rand(300).
						if(ClbUtil.Rand(300) < particles[i].bounce*20) {
							// まずコインを消して戻る
							if(particles[i].type == COIN_TYPE_HIT) {
								// These offsets match Paint's per-value offsets, so the effect
								// starts where the coin is drawn.
								int y = 0;
								switch (particles[i].value) {
								case 5: y = -1; break;
								case 10: y = -3; break;
								case 50: y = -5; break;
								case 100: y = -7; break;
								case 500: y = -9; break;
								}
								GameMain.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y+y+worldY, GameMain.GetCoinGageX(), GameMain.GetCoinGageY(), 2, particles[i].value<1?1:particles[i].value,particles[i].rotate, 0, 0, 0);
								// コインを削除する
								--particleCount;
								particles[i].copy(particles[particleCount]);
								// 入れ替えたパーティクルを同じ番号で処理する
								i--;
								continue;
							} else { // 消えるバージョン
								// The coin is removed once count passes 10, six frames later,
								// while Paint fades it out.
								particles[i].state = -1;
								particles[i].count = 5;
							}
						}
					}
				}
				////////////
				if(particles[i].state < 0) { // 消滅中
					if(particles[i].count > 10) {
						--particleCount;
						particles[i].copy(particles[particleCount]);
						i--;
						continue;
					}
				}
				////////////
				if(particles[i].count <= 3) {
					// Count is 1 to 3 here, so the velocity is divided by 3, 2, then 1, easing the
					// launch in without a zero divisor.
					particles[i].x+=particles[i].ax/(4-particles[i].count);
					particles[i].y+=particles[i].ay/(4-particles[i].count);
					continue;
				}
				// 上昇中なら高さを記録
				if(particles[i].y + particles[i].ay < particles[i].y) {
					particles[i].maxHeight = particles[i].y + particles[i].ay;
				}
				particles[i].x+=particles[i].ax;
				particles[i].y+=particles[i].ay;
				// 画面の左右で跳ね返る
				if(particles[i].x <= 20 && particles[i].ax < 0) {
					particles[i].x = 20;
					particles[i].ax = -particles[i].ax*4/5;
				} else if(particles[i].x >= Graph.lcd_w - 20 && particles[i].ax > 0) {
					particles[i].x = Graph.lcd_w - 20;
					particles[i].ax = -particles[i].ax*4/5;
				}
				// A coin resting on the ground with ay 0 gets no gravity and stays still.
				if(particles[i].y < 0 || particles[i].ay != 0) {
					particles[i].ay+=3;
					if(particles[i].ay > 30) {
						particles[i].ay = 30;
					}
				}
				// Clamping to 0 makes the next frame see y >= 0 and treat it as a landing.
				if(particles[i].y > 0) {
					particles[i].y = 0;
				}
				// そして回転
				if(particles[i].ax > 0) {
					// Adding 355 turns back 5 degrees while keeping the angle in 0 to 359.
					particles[i].rotate=(particles[i].rotate+5)%360;
				} else {
					particles[i].rotate=(particles[i].rotate+355)%360;
				}
				break;
				
			case 1: // 上から落ちる
				// 地面にhit
				if(particles[i].count > 5 && particles[i].y >= 0) {
					particles[i].y = 0;
					// Rebound speed follows a fixed schedule by bounce, -25, -20, -15, -10, -5,
					// and is then held at -5.
					particles[i].ay = particles[i].bounce*5-25;
					
					if(particles[i].ay > -5) {
						particles[i].ay = -5;
					}
					particles[i].bounce++;
				}
				//////////////
				if(particles[i].bounce > 0 && particles[i].bounce > 5 && particles[i].y > -2) {
					// After more than five bounces, each frame removes the coin with a threshold
					// of bounce*10 out of 100, e.g. 60 at bounce 6.
					if(ClbUtil.Rand(100) < particles[i].bounce*10) { // 一定ため10%ずつ
						// まずコインを消して戻る
						int y = 0;
						switch (particles[i].value) {
						case 5: y = -1; break;
						case 10: y = -3; break;
						case 50: y = -5; break;
						case 100: y = -7; break;
						case 500: y = -9; break;
						}
						GameMain.moveApplyEffect.AddMoveApplyEffect(particles[i].x, particles[i].y+y+worldY, GameMain.GetCoinGageX(), GameMain.GetCoinGageY(), 2, 1, particles[i].rotate, 0, 0, 0);
						// コインを削除する
						--particleCount;
						particles[i].copy(particles[particleCount]);
						i--;
						continue;
					}
				}
				
				particles[i].x+=particles[i].ax;
				// Gravity is 4 per frame, capped at 20; y is clamped to 5, just past the ground,
				// so landing is detected.
				particles[i].ay+=4;
				if(particles[i].ay > 20) {
					particles[i].ay = 20;
				}
				particles[i].y+=particles[i].ay;
				if(particles[i].y > 5) {
					particles[i].y = 5;
				}
				// そして回転
				if(particles[i].ax > 0) {
					particles[i].rotate=(particles[i].rotate+5)%360;
				} else {
					particles[i].rotate=(particles[i].rotate+355)%360;
				}
				break;
			}
		}
	}
	
	public void Paint() {
		// コインを描画状態
		for(int i = 0; i < particleCount; i++){
			Applet.gPixelOp.kind = 0;
			// Fading coins darken toward black with alpha (10-count)*50, from 250 at count 5 to 0
			// at 10; young coins get full-alpha yellow, and non-type-1 coins fade yellow from
			// count 5 to 14, e.g. alpha 125 at count 10.
			if(particles[i].state < 0) {	// 消滅
				PixelOp.set(Applet.gPixelOp, 1, (10-particles[i].count)*50, -16777216L);	// 黒
			} else {
				// タイムアウト
				if(particles[i].type == COIN_TYPE_HORZ || particles[i].count >= 5) {
					// 消えるタイプ
					if(particles[i].type != 1 && particles[i].count < 15) {
						// だんだん半透明
						PixelOp.set(Applet.gPixelOp, 4, (15-particles[i].count)*25, -256L);	// 黄
					}
				} else {
					PixelOp.set(Applet.gPixelOp, 4, Graph.ALPHA_MAX, -256L);	// 黄
				}
			}
			int y = 0, idx = 0;
			// Value picks image frame 1 to 5 and a lift; other values, such as the 1 given to
			// falling coins, use frame 0 with no lift.
			switch (particles[i].value) {
			case 5:
				idx = 1;
				y = -1;
				break;
			case 10:
				y = -3;
				idx = 2;
				break;
			case 50:
				y = -5;
				idx = 3;
				break;
			case 100:
				y = -7;
				idx = 4;
				break;
			case 500:
				y = -9;
				idx = 5;
				break;
			}
			Graph.DrawImageRotate(Applet.imgSceneCoin, particles[i].x, particles[i].y+worldY+y, 0, idx, 0, 1, 1, particles[i].rotate, 0, 0, Applet.gPixelOp);
		}
	}
	
	// コイン生成済みチェック
	public int CheckMakeCoin(int coinCount){
		// Returns how many coins may be made: -1 when full, the request if it is below the free
		// slots, else one less than the free slots, e.g. 195 live with a request of 8 gives 4.
		if(particleCount >= PARTICLE_MAXNUM) return -1;
		int left = PARTICLE_MAXNUM - particleCount;
		if(coinCount < left) return coinCount;
		return left-1;
	}
	
}
