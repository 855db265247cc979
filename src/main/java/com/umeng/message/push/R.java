package com.umeng.message.push;

public final class R {
	private R() {
	}

	public static final class color {
		public static final int upush_notification_content_color = 2131034990;
		public static final int upush_notification_title_color = 2131034991;

		private color() {
		}
	}

	public static final class drawable {
		public static final int umeng_p_btn_blue = 2131166597;
		public static final int umeng_p_fb_close = 2131166598;
		public static final int umeng_p_fb_mark = 2131166599;
		public static final int umeng_p_fi_close = 2131166600;
		public static final int umeng_p_fi_mark = 2131166601;
		public static final int umeng_p_interstitial_mark = 2131166602;
		public static final int umeng_p_sound_off = 2131166603;
		public static final int umeng_p_sound_on = 2131166604;

		private drawable() {
		}
	}

	public static final class id {
		public static final int um_interstitial_btn_detail = 2131232462;
		public static final int um_interstitial_bottom = 2131232461;
		public static final int um_interstitial_content = 2131232463;
		public static final int um_interstitial_frame = 2131232464;
		public static final int um_interstitial_iv_close = 2131232465;
		public static final int um_interstitial_iv_logo = 2131232466;
		public static final int um_interstitial_mark = 2131232467;
		public static final int um_interstitial_tv_content = 2131232468;
		public static final int um_interstitial_tv_title = 2131232469;
		public static final int umeng_fi_close = 2131232470;
		public static final int umeng_fi_img = 2131232471;
		public static final int umeng_fi_mark = 2131232472;
		public static final int upush_notification_app_name = 2131232478;
		public static final int upush_notification_banner = 2131232479;
		public static final int upush_notification_content = 2131232480;
		public static final int upush_notification_content_layout = 2131232481;
		public static final int upush_notification_date = 2131232482;
		public static final int upush_notification_large_iv = 2131232483;
		public static final int upush_notification_shade_iv = 2131232484;
		public static final int upush_notification_small_icon = 2131232485;
		public static final int upush_notification_title = 2131232486;
		public static final int upush_notification_top_layout = 2131232487;

		private id() {
		}
	}

	public static final class layout {
		public static final int umeng_p_fi_layout = 2131428036;
		public static final int umeng_p_interstitial_btm_layout = 2131428037;
		public static final int umeng_p_interstitial_layout = 2131428038;
		public static final int upush_notification_banner_layout = 2131428039;
		public static final int upush_notification_shade_layout = 2131428040;

		private layout() {
		}
	}

	public static final class string {
		public static final int umeng_p_btn_detail = 2131755731;

		private string() {
		}
	}

}
