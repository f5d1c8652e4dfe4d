package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * The image host's form upload: a multipart POST (to any path) with the fields policy (Base64
 * JSON naming the "save-key") and file. The file is stored under its save key, served by a GET of
 * /files/KEY; the answer is {"code":200,"url":"/files/KEY"}.
 */
class Uploads {

	static String store(StubServer s, String contentType, byte[] body) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
		String policy = null;
		byte[] file = null;
		for (byte[] part : split(body, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
			int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
			if (headEnd < 0) {
				continue;
			}
			String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(part, headEnd + 4, Math.max(headEnd + 4, part.length - 2));
			if (head.contains("name=\"policy\"")) {
				policy = new String(content, StandardCharsets.UTF_8);
			} else if (head.contains("name=\"file\"")) {
				file = content;
			}
		}
		JSONObject answer = new JSONObject(true);
		if (policy == null || file == null) {
			answer.put("code", 400);
			answer.put("message", "缺少 policy 或 file");
			return answer.toJSONString();
		}
		String saveKey = JSON.parseObject(new String(Base64.getMimeDecoder().decode(policy.trim()), StandardCharsets.UTF_8)).getString("save-key");
		String key = saveKey.startsWith("/") ? saveKey.substring(1) : saveKey;
		s.files.put(key, file);
		answer.put("code", 200);
		answer.put("url", "/files/" + key);
		return answer.toJSONString();
	}

	/** The parts between the boundaries, each starting after its boundary's line end. */
	private static java.util.List<byte[]> split(byte[] body, byte[] boundary) {
		java.util.List<byte[]> parts = new java.util.ArrayList<byte[]>();
		int at = indexOf(body, boundary, 0);
		while (at >= 0) {
			int start = at + boundary.length + 2;
			int next = indexOf(body, boundary, start);
			if (next < 0) {
				break;
			}
			parts.add(Arrays.copyOfRange(body, start, next));
			at = next;
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
