package androidx.camera.core.processing;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.hjq.toast.Toaster;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.HomeActivity;
import com.torrozo.app.MainClass;
import com.torrozo.app.R;
import com.torrozo.app.activity.BuzzDetailActivity;
import com.torrozo.app.activity.CancelBookingActivity;
import com.torrozo.app.activity.CreateOrEditRerentActivity;
import com.torrozo.app.activity.EventDetailActivity;
import com.torrozo.app.activity.HotelBookingActivity;
import com.torrozo.app.activity.PayServiceActivity;
import com.torrozo.app.activity.WebViewActivity;
import com.torrozo.app.chat.SearchConversationMessageEvent;
import com.torrozo.app.utils.CopyUtil;
import com.torrozo.app.utils.PushBus;

import app.event.EventFilter;
import app.event.FlagEvent;
import app.event.RefreshSteyPlusOrderEvent;

import io.crossbar.autobahn.wamp.Session;

import app.util.AppUtils;

// Runs one of several deferred actions, chosen by the index passed in.
public final class i_2 implements Runnable
{
	public final int a;

	public i_2(int action)
	{
		this.a = action;
	}

	@Override
	public final void run()
	{
		// Any index without a case, including negatives, runs CopyUtil.setToastView. Several pairs
		// of cases have identical bodies, so renumbering one of a pair leaves the other unchanged.
		switch ( a )
		{
			case 0:
				libraryLambda( DefaultSurfaceProcessor.class, "lambda$executeSafely$11" );
				break;
			case 1:
				libraryLambda( DualSurfaceProcessor.class, "lambda$executeSafely$7" );
				break;
			case 2:
				libraryLambda( Session.class, "lambda$onLeave$2" );
				break;
			case 3:
				getHuaweiToken();
				break;
			case 4:
				int defaultFontSize = BuzzDetailActivity.FIRST_TAB;
				Toaster.setView( R.layout.toast_layout_2 );
				break;
			case 5:
				defaultFontSize = BuzzDetailActivity.FIRST_TAB;
				EventBus.getDefault().post( new EventFilter( "BUZZ_COMMENT_SCROLL" ) );
				break;
			case 6:
				defaultFontSize = BuzzDetailActivity.FIRST_TAB;
				Toaster.setView( R.layout.toast_layout_2 );
				break;
			case 7:
				defaultFontSize = BuzzDetailActivity.FIRST_TAB;
				EventBus.getDefault().post( new EventFilter( "BUZZ_COMMENT_SCROLL" ) );
				break;
			case 8:
				defaultFontSize = CancelBookingActivity.DEFAULT_CODE;
				EventBus.getDefault().post( new FlagEvent( true ) );
				break;
			case 9:
				defaultFontSize = CreateOrEditRerentActivity.DEFAULT_INDEX;
				Toaster.setView( R.layout.toast_layout_2 );
				break;
			case 10:
				defaultFontSize = EventDetailActivity.ZERO;
				Toaster.setView( R.layout.toast_layout_2 );
				break;
			case 11:
				defaultFontSize = EventDetailActivity.ZERO;
				EventBus.getDefault().post( new EventFilter( "EVENT_COMMENT_SCROLL" ) );
				break;
			case 12:
				defaultFontSize = EventDetailActivity.ZERO;
				Toaster.setView( R.layout.toast_layout_2 );
				break;
			case 13:
				defaultFontSize = EventDetailActivity.ZERO;
				EventBus.getDefault().post( new EventFilter( "EVENT_COMMENT_SCROLL" ) );
				break;
			case 14:
				defaultFontSize = HotelBookingActivity.TAB_UPCOMING_INDEX;
				Toaster.setView( R.layout.toast_layout_2 );
				break;
			case 15:
				defaultFontSize = PayServiceActivity.backPressCode;
				EventBus.getDefault().post( new RefreshSteyPlusOrderEvent() );
				// The refresh event is posted before the same bus instance is handed to CommonUtil.postClosePagesEvent.
				com.google.android.gms.measurement.internal.CommonUtil.postClosePagesEvent( EventBus.getDefault() );
				break;
			case 16:
				defaultFontSize = WebViewActivity.DEFAULT_TYPE;
				Toaster.show( "保存失败" );
				break;
			case 17:
				defaultFontSize = WebViewActivity.DEFAULT_TYPE;
				Toaster.show( "保存失败" );
				break;
			case 18:
				EventBus.getDefault().post( new SearchConversationMessageEvent( null ) );
				break;
			default:
				CopyUtil.setToastView();
		}
	}

	// Fetches the HMS push token and registers this device with it.
	private void getHuaweiToken()
	{
		int huaweiDefultTabIndex = HomeActivity.DEFAULT_INDEX;
		try
		{
			MainClass instance =  MainClass.instance;
			// The app id read from the "client/app_id" entry is passed to getToken with the "HCM"
			// scope.
			String appId = ((l4.d) k4.a_2.c( AppUtils.getMainInstance() )).a( "client/app_id" );
			String getToken = HmsInstanceId.getInstance( AppUtils.getMainInstance() ).getToken( appId, "HCM" );
			// Only whether the token is empty is logged, not the token itself.
			logging.AppLogger.a.d( "huawei get token, empty: " + TextUtils.isEmpty( getToken ) );
			// TextUtils.isEmpty treats null as empty, so a null or empty token skips both saving
			// and device registration.
			if ( !TextUtils.isEmpty( getToken ) )
			{
				SessionAccessor session = SessionState.session;
				// The token is stored in the session before registerDevice runs.
				SessionAccessor.setPushToken( getToken );
				new PushBus( AppUtils.getMainInstance() ).registerDevice( getToken, "foreground" );
			}
		}
		catch ( ApiException e )
		{
			// Only ApiException is caught here. Any other exception propagates out of run on
			// whatever thread executes this Runnable.
			logging.AppLogger.a.d( "huawei get token failed, " + e );
		}

	}

	// Cases 0 to 2 run a served library's private no-argument lambda body; the minified static
	// accessors the first commit calls are not in the served builds, so it is reached by its name.
	private static void libraryLambda( Class<?> owner, String name )
	{
		try
		{
			java.lang.reflect.Method method = owner.getDeclaredMethod( name );
			method.setAccessible( true );
			method.invoke( null );
		}
		catch ( java.lang.reflect.InvocationTargetException e )
		{
			Throwable cause = e.getTargetException();
			if ( cause instanceof RuntimeException ) throw (RuntimeException) cause;
			if ( cause instanceof Error ) throw (Error) cause;
			throw new RuntimeException( cause );
		}
		catch ( ReflectiveOperationException e )
		{
			throw new IllegalStateException( e );
		}
	}
}
