/*
 * Runs one HTTP request through Apache HttpClient, stores the response, and reports progress back
 * through an Android Handler. A caller fills requestData, sets optional listeners, and then calls
 * execute with a shared connection manager. execute calls buildRequest, which picks the request
 * type from the method code, places params either in the URL or, for POST and PUT, in a body
 * through attachBody, and adds headers. The response status, headers, length, charset and body go
 * into responseData. Each event is posted as a Message to the handler, which calls the listeners.
 * Upload progress comes from ProgressOutHttpEntity, which counts bytes as the body is written;
 * aborting the request from another thread ends the read loop after the current chunk.
 */
package com.pelviren.HoneyAnt.HAHttpRequest;

import android.os.Handler;
import android.os.Message;
import android.os.RecoverySystem;

import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAntExt.HAUtil.HAURLUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HAHttpTask {
	/**
	 * Input for buildRequest. method is a code from 0 to 6 (GET, POST, OPTIONS, HEAD, DELETE, PUT,
	 * TRACE). params become a query string for the bodiless methods and form fields for POST and
	 * PUT. A files value is sent only if it is an HAFormPostFile. rangeFrom and rangeTo count as
	 * unset when they are 0 or below.
	 */
	public class HAHttpTaskRequest {
		public String url;
		public int method;
		public HashMap<String, String> headers = new HashMap<String, String>();
		public long rangeFrom;
		public long rangeTo;
		public HashMap<String, String> params = new HashMap<String, String>();
		public HashMap<String, Object> files = new HashMap<String, Object>();
		public String body;
		public HashMap<String, String> cookies = new HashMap<String, String>();
		public HashMap<String, String> queryParams = new HashMap<String, String>();
	}
	
	/**
	 * Filled by execute. headers keeps one value per name, so a repeated response header keeps
	 * only its last value. contentLength is what the entity reports, or -1 when unknown. body
	 * stays null when there is no entity or the transfer was aborted.
	 */
	public class HAHttpTaskResponse {
		public int statusCode;
		public String reasonPhrase;
		public long contentLength;
		public boolean contentEncoded;
		public String charset;
		public HashMap<String, String> headers = new HashMap<String, String>();
		public HashMap<String, String> trailers = new HashMap<String, String>();
		public byte[] body;
		public Object extra;
	}
	
	/**
	 * One multipart file part. filePath is the file read from disk and fileName is the name sent
	 * with it; the part's field name comes from the key in the files map.
	 */
	public class HAFormPostFile {
		public String fieldName;
		public String fileName;
		public String filePath;
	}

	/**
	 * 任务请求回调listener
	 */
	public interface HAHttpTaskRequestListener {
		/**
		 * 响应头返回回调
		 * @param task task实例
		 * @param headers 响应头
		 */
		public void onHeadersReceived(HAHttpTask task, HashMap<String, String> headers);
		
		/**
		 * 返回数据长度回调
		 * @param task task实例
		 * @param length 返回数据长度
		 */
		public void onContentLength(HAHttpTask task, long length);

		/**
		 * 返回数据回调
		 * @param task task实例
		 * @param data 返回数据
		 */
		public void onDataReceived(HAHttpTask task, byte[] data);
	}
	
	/**
	 * 进度监听回调
	 */
	public interface HAHttpTaskProgressListener {
		/**
		 * 下载进度回调
		 * @param task task实例
		 * @param bytes 下载数据的数量（byte）
		 */
		public void onDownloadProgress(HAHttpTask task, long bytes);
		
		/**
		 * 上载进度回调
		 * @param task task实例
		 * @param bytes 上载数据的数量（byte）
		 */
		public void onUploadProgress(HAHttpTask task, long bytes);
	}
	
	/**
	 * Shared across all instances, so ids start at 1 and grow by one per constructed task.
	 */
	private static int nextTaskId = 0;
	
	public int taskId;
	/**
	 * 任务状态
	 */
	public int state;
	/**
	 * 任务标示（用于管理TASK)
	 */
	public Object tag;
	/**
	 * 请求任务回调
	 */
	public HAHttpTaskRequestListener requestListener;
	/**
	 * 进度监听回调
	 */
	public HAHttpTaskProgressListener progressListener;

	public String label;
	/**
	 * 用户自定义数据
	 */
	public Object userData;
	/**
	 * 请求参数
	 */
	public HAHttpTaskRequest requestData;
	/**
	 * 返回参数
	 */
	public HAHttpTaskResponse responseData;
	/**
	 * 重写时间
	 */
	public int timeoutOverride;
	
	/**
	 * Set by buildRequest and kept so that getRequest lets another thread abort the running
	 * request; execute's read loop checks isAborted on this object.
	 */
	private HttpRequestBase httpRequest;
	
	/**
	 * removePrePlugin and removePostPlugin match by equals against the given object and drop only
	 * the first match. The getters return these live lists, not copies.
	 */
	private ArrayList<HAHttpTaskPrePlugin> prePlugins = new ArrayList<HAHttpTaskPrePlugin>();
	
	private ArrayList<HAHttpTaskPostPlugin> postPlugins = new ArrayList<HAHttpTaskPostPlugin>();
	
	public HAHttpTask() {
		taskId = ++nextTaskId;
		
		requestData = new HAHttpTaskRequest();
		responseData = new HAHttpTaskResponse();
	}
	
	// plugin operations
	public void addPrePlugin(HAHttpTaskPrePlugin plugin) {
		this.prePlugins.add(plugin);
	}
	
	public void removePrePlugin(Object tag) {
		this.prePlugins.remove(tag);
	}
	
	public void clearPrePlugins() {
		this.prePlugins.clear();
	}
	
	public ArrayList<HAHttpTaskPrePlugin> getPrePlugins() {
		return this.prePlugins;
	}
	
	public void addPostPlugin(HAHttpTaskPostPlugin plugin) {
		this.postPlugins.add(plugin);
	}
	
	public void removePostPlugin(Object tag) {
		this.postPlugins.remove(tag);
	}
	
	public void clearPostPlugins() {
		this.postPlugins.clear();
	}
	
	public ArrayList<HAHttpTaskPostPlugin> getPostPlugins() {
		return this.postPlugins;
	}
	
	public void execute(ThreadSafeClientConnManager connManager, int socketTimeout) throws ClientProtocolException, IOException {

		// On a fresh task an unknown method code makes buildRequest return null, and execute then
		// does nothing and returns normally.
		this.httpRequest = buildRequest();
		if (this.httpRequest != null) {
			
			BasicHttpParams httpParams = new BasicHttpParams();
			
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setUserAgent(httpParams, "fishing/" + Const.clientVersion +  " HttpComponents/1.1 " + System.getProperties().getProperty("http.agent") + Const.getUserAgentSuffix());
			// Expect: 100-continue lets the server refuse a POST or PUT before the body is sent.
			HttpProtocolParams.setUseExpectContinue(httpParams, true);

			HttpClient client = new DefaultHttpClient(connManager, httpParams);
			// A positive timeoutOverride replaces the executor's value. The same milliseconds
			// serve as both connect and read timeout, so 30000 means 30 seconds for each.
			if (this.timeoutOverride > 0) {
				socketTimeout = this.timeoutOverride;
			}
			client.getParams().setParameter("http.connection.timeout", socketTimeout);
			client.getParams().setParameter("http.socket.timeout", socketTimeout);
			
			HttpResponse response = client.execute(this.httpRequest);
			HttpEntity entity = response.getEntity();
			
			// response code,headers,encoding,length 
			this.responseData.statusCode = response.getStatusLine().getStatusCode();
			this.responseData.reasonPhrase = response.getStatusLine().getReasonPhrase();
			for (Header header : response.getAllHeaders()) {
				this.responseData.headers.put(header.getName(), header.getValue());
			}
			// Listeners receive the same headers map object, not a copy. Dispatch is asynchronous,
			// so they may run after execute has moved on.
			dispatchHeaders(this.responseData.headers);
			if (entity != null) {
				this.responseData.contentLength = entity.getContentLength();
				dispatchContentLength(this.responseData.contentLength);
			}
			// Only records whether a Content-Encoding header is present; this code does not decode
			// the body.
			this.responseData.contentEncoded = response.getFirstHeader("Content-Encoding") == null ? false : true;
			if (entity != null && entity.getContentType() != null) {
				// The charset comes from the first element of Content-Type, so "text/html;
				// charset=UTF-8" gives "UTF-8". Without that parameter, charset stays null.
				HeaderElement values[] = entity.getContentType().getElements();
				if (values.length > 0) {
					NameValuePair param = values[0].getParameterByName("charset");
					if (param != null) {
						this.responseData.charset = param.getValue();
					}
				}
			}

			// A response with no entity leaves body null and sends no data or download callbacks.
			InputStream instream = entity == null ? null : entity.getContent();
			if (instream != null) {
				// data
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Each read yields up to 16384 bytes. Each chunk is reported as download progress
				// and as data, then appended to the body buffer.
				byte[] buffer = new byte[16384];
				int len = 0;
				do {
					len = instream.read(buffer);
					// End of stream is the only path that assigns body, and it assigns the whole
					// accumulated buffer at once.
					if (len == -1) {
						// assign body
						this.responseData.body = baos.toByteArray();
						baos.close();
						return;
					}
					// Download progress carries this chunk's size, not a running total as upload
					// progress does. Reads of 16384 and then 900 bytes report 16384, then 900.
					dispatchDownloadProgress(len);
					dispatchData(buffer, len);
					baos.write(buffer, 0, len);
					baos.flush();
				} while (!this.httpRequest.isAborted());
				
				// aborted: the body is left unassigned
				if (instream != null) {
					instream.close();
					baos.close();
				}
			}
		}
	}
	
	// getters
	public HttpRequestBase getRequest() {
		// Null until execute has run buildRequest with a known method code.
		return this.httpRequest;
	}

	/**
	 * Returns the built request. For an unknown code, httpRequest is left as it was and that value
	 * is returned.
	 */
	private HttpRequestBase buildRequest() {
		switch (this.requestData.method) {
		case 0: { // GET
				String url = this.requestData.url;
				// Precondition: url must not already contain a query, since "?" is always appended
				// before the encoded params.
				if (this.requestData.params.size() > 0) {
					url = url + "?" + HAURLUtil.buildQueryString(this.requestData.params);
				}
				this.httpRequest = new HttpGet(url);
			}
			break;
			
		// POST and PUT carry params in the body instead of the URL.
		case 1: { // POST
				this.httpRequest = new HttpPost(this.requestData.url);
				attachBody((HttpPost)this.httpRequest);
			}
			break;
			
		case 2: { // OPTIONS
				String url = this.requestData.url;
				if (this.requestData.params.size() > 0) {
					url = url + "?" + HAURLUtil.buildQueryString(this.requestData.params);
				}
				this.httpRequest = new HttpOptions(url);
			}
			break;
			
		case 3: { // HEAD
				String url = this.requestData.url;
				if (this.requestData.params.size() > 0) {
					url = url + "?" + HAURLUtil.buildQueryString(this.requestData.params);
				}
				this.httpRequest = new HttpHead(url);
			}
			break;
			
		case 4: { // DELETE
				String url = this.requestData.url;
				if (this.requestData.params.size() > 0) {
					url = url + "?" + HAURLUtil.buildQueryString(this.requestData.params);
				}
				this.httpRequest = new HttpDelete(url);
			}
			break;
			
		case 5: { // PUT
				this.httpRequest = new HttpPut(this.requestData.url);
				attachBody((HttpPut)this.httpRequest);
			}
			break;
			
		case 6: { // TRACE
				String url = this.requestData.url;
				if (this.requestData.params.size() > 0) {
					url = url + "?" + HAURLUtil.buildQueryString(this.requestData.params);
				}
				this.httpRequest = new HttpTrace(url);
			}
			break;
			
		default:
			break;
		}
		if (this.httpRequest != null) {
			// Connection: close is set first so that a caller header of the same name replaces it,
			// because setHeader overwrites by name.
			this.httpRequest.setHeader("Connection", "close");
			for (Map.Entry<String, String> entry : this.requestData.headers.entrySet()) {
				this.httpRequest.setHeader(entry.getKey(), entry.getValue());
			}
			// Bounds of 0 or below are left out. rangeFrom 100 with rangeTo 0 gives "bytes=100-".
			// rangeFrom 0 with rangeTo 499 gives "bytes=-499", which HTTP reads as the last 499
			// bytes. 100 and 499 give "bytes=100-499".
			if (this.requestData.rangeFrom > 0 || this.requestData.rangeTo > 0) {
				String rangeFrom = "";
				if (this.requestData.rangeFrom > 0) {
					rangeFrom += this.requestData.rangeFrom;
				}
				String rangeTo = "";
				if (this.requestData.rangeTo > 0) {
					rangeTo += this.requestData.rangeTo;
				}
				this.httpRequest.setHeader("Range",  "bytes=" + rangeFrom + "-" + rangeTo);
			}
		}
		return this.httpRequest;
	}
	
	/**
	 * 以post或put方式请求时，封装body数据
	 */
	private void attachBody(HttpEntityEnclosingRequestBase request) {
		// Any files entry switches the body to multipart, and params then travel as text parts
		// alongside the files.
		if (this.requestData.files.size() > 0) {
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			for (Map.Entry<String, Object> entry : this.requestData.files.entrySet()) {
				Object object = entry.getValue();
				// Entries that are not HAFormPostFile are skipped without notice.
				if (object instanceof HAFormPostFile) {
					HAFormPostFile file = (HAFormPostFile)object;
					entity.addPart(entry.getKey(), new FileBody(new File(file.filePath), file.fileName));
				}
			}
			for (Map.Entry<String, String> entry : this.requestData.params.entrySet()) {
				try {
					// Values are trimmed here, but not in the URL-encoded branch.
					entity.addPart(entry.getKey(), new StringBody(entry.getValue().trim()));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Bridges the byte counter to dispatchUploadProgress, so upload progress reports a
			// running total of bytes written.
			RecoverySystem.ProgressListener listener = new RecoverySystem.ProgressListener() {
				
				@Override
				public void onProgress(int progress) {
					dispatchUploadProgress(progress);
				}
			};
			request.setEntity(new ProgressOutHttpEntity(entity, listener));
		} else {
			// Without files, params are sent as application/x-www-form-urlencoded in UTF-8; an
			// empty map gives an empty body.
			List <NameValuePair> nvps = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> entry : this.requestData.params.entrySet()) {
				nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvps, "UTF-8");
				request.setEntity(entity);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	// dispatch callbacks
	private Handler handler = new Handler() {
		// The Handler binds to the Looper of the thread that constructs the task, so the task must
		// be created on a thread with a Looper. All listener calls run on that thread, in the
		// order the dispatch methods posted them. The codes are 1 headers, 2 content length, 3
		// data, 4 upload progress and 5 download progress.
		@Override
		public void handleMessage(Message msg) {
			// Each message checks the listener it calls, so either listener may be set alone.
			if (HAHttpTask.this.requestListener != null || HAHttpTask.this.progressListener != null) {
				switch (msg.what) {
					case 1: {
						if (HAHttpTask.this.requestListener != null)
						HAHttpTask.this.requestListener.onHeadersReceived(HAHttpTask.this, (HashMap<String, String>)msg.obj);
					}
					break;
					
					case 2: {
						if (HAHttpTask.this.requestListener != null)
						HAHttpTask.this.requestListener.onContentLength(HAHttpTask.this, (Long)msg.obj);
					}
					break;
					
					case 3: {
						if (HAHttpTask.this.requestListener != null)
						HAHttpTask.this.requestListener.onDataReceived(HAHttpTask.this, (byte[])msg.obj);
					}
					break;
					
					case 4: {
						if (HAHttpTask.this.progressListener != null)
						HAHttpTask.this.progressListener.onUploadProgress(HAHttpTask.this, (Long)msg.obj);
					}
					break;
					
					case 5: {
						if (HAHttpTask.this.progressListener != null)
						HAHttpTask.this.progressListener.onDownloadProgress(HAHttpTask.this, (Long)msg.obj);
					}
					break;
				}
			}
		}
	};
	
	/**
	 * Each dispatch method posts only if the matching listener is set at send time. The handler
	 * checks again because a listener can be cleared before delivery.
	 */
	private void dispatchHeaders(HashMap<String, String> headers) {
		if (this.requestListener != null) {
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = headers;
			this.handler.sendMessage(msg);
		}
	}
	
	private void dispatchContentLength(long length) {
		if (this.requestListener != null) {
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = (Long)length;
			this.handler.sendMessage(msg);
		}
	}
	
	private void dispatchData(byte[] data, int length) {
		if (this.requestListener != null) {
			// The read buffer is reused by the next read before the handler runs, so each chunk is
			// copied into its own array of exactly length bytes.
			byte[] subdata = new byte[length];
			System.arraycopy(data, 0, subdata, 0, length);
			Message msg = Message.obtain();
			msg.what = 3;
			msg.obj = subdata;
			this.handler.sendMessage(msg);
		}
	}
	
	private void dispatchUploadProgress(long bytes) {
		if (this.progressListener != null) {
			Message msg = Message.obtain();
			msg.what = 4;
			msg.obj = (Long)bytes;
			this.handler.sendMessage(msg);
		}
	}
	
	private void dispatchDownloadProgress(long bytes) {
		if (this.progressListener != null) {
			Message msg = Message.obtain();
			msg.what = 5;
			msg.obj = (Long)bytes;
			this.handler.sendMessage(msg);
		}
	}
	

	/**
	 * Wraps the multipart entity so that its bytes pass through CountingOutputStream while
	 * HttpClient sends them.
	 */
	public static class ProgressOutHttpEntity extends HttpEntityWrapper {
        private final RecoverySystem.ProgressListener listener;

        public ProgressOutHttpEntity(HttpEntity entity, RecoverySystem.ProgressListener listener) {
                super(entity);
                this.listener = listener;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
        		OutputStream outstream = out;
                // Skips wrapping when the stream already counts, so nested wrappers don't count
                // each byte twice. Otherwise each writeTo call starts a new counter at 0.
                if (!(out instanceof CountingOutputStream)) {
                	outstream = new CountingOutputStream(out, this.listener);
                }
                wrappedEntity.writeTo(outstream);
        }
        
        /**
         * Passes bytes to the underlying stream and reports the running total after every write.
         */
        public static class CountingOutputStream extends FilterOutputStream {
                private final RecoverySystem.ProgressListener listener;
                private int bytesWritten;

                CountingOutputStream(OutputStream out, RecoverySystem.ProgressListener listener) {
                        super(out);
                        this.listener = listener;
                        this.bytesWritten = 0;
                }

                @Override
                public void write(byte[] buffer, int offset, int length) throws IOException {
                        out.write(buffer, offset, length);
                        this.bytesWritten += length;
                        this.listener.onProgress(this.bytesWritten);
                }

                @Override
                public void write(int oneByte) throws IOException {
                        out.write(oneByte);
                        this.bytesWritten++;
                        this.listener.onProgress(this.bytesWritten);
                }
        }
}
}
