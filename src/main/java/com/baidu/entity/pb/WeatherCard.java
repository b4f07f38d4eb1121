/*
 * Holds a weather card message with four repeated sub-message lists (extreme weather, bubble,
 * daily weather, selectors) and one optional byte-string forecast, and converts it to and from the
 * protobuf wire format. parseFrom builds an empty instance and fills it through mergeFrom, which
 * sends each tag to an add or set method. getSerializedSize and writeTo walk the same fields in
 * the same order under the same presence checks, and getCachedSize reuses the size stored by the
 * last getSerializedSize call. Each repeated list starts as the shared immutable empty list and is
 * swapped for an ArrayList on its first add.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class WeatherCard extends MessageMicro {

	/**
	 * These numbers fix the tags handled in mergeFrom: a tag is the field number shifted left
	 * three bits plus wire type 2 for length-delimited data, so field 2 reads as tag 18 and field
	 * 5 as tag 42.
	 */
	public static final int BUBBLE_FIELD_NUMBER = 2;
	public static final int DAILY_WEATHER_FIELD_NUMBER = 3;
	public static final int EXTREME_WEATHER_FIELD_NUMBER = 1;
	public static final int WEATHER_FORECAST_FIELD_NUMBER = 4;
	public static final int WEATHER_SELECTORS_FIELD_NUMBER = 5;

	public static WeatherCard parseFrom(byte[] buf)
			throws InvalidProtocolBufferMicroException {
		// The byte-array mergeFrom comes from the base class, so its result is cast back to
		// WeatherCard.
		return (WeatherCard) (new WeatherCard()).mergeFrom(buf);
	}

	public static WeatherCard parseFrom(CodedInputStreamMicro buf)
			throws IOException {
		return (new WeatherCard()).mergeFrom(buf);
	}

	/**
	 * Resets every field to its empty state and marks the size as not computed, so the next
	 * getCachedSize recomputes it.
	 */
	public final WeatherCard clear() {
		this.clearExtremeWeather();
		this.clearBubble();
		this.clearDailyWeather();
		this.clearWeatherForecast();
		this.clearWeatherSelectors();
		this.cachedSize = -1;
		return this;
	}

	/**
	 * A null argument is ignored and the card is returned unchanged.
	 */
	public WeatherCard addBubble(BubbleData prototype) {
		if (prototype == null) {
			return this;
		}

		// The initial list is Collections.emptyList(), which rejects add with
		// UnsupportedOperationException, so the first element swaps in a mutable ArrayList.
		if (this.bubble_.isEmpty()) {
			this.bubble_ = new ArrayList<BubbleData>();
		}

		this.bubble_.add(prototype);

		return this;
	}

	/**
	 * Follows the same null and first-add rules as addBubble.
	 */
	public WeatherCard addDailyWeather(DailyWeatherData prototype) {
		if (prototype == null) {
			return this;
		}

		if (this.dailyWeather_.isEmpty()) {
			this.dailyWeather_ = new ArrayList<DailyWeatherData>();
		}

		this.dailyWeather_.add(prototype);

		return this;
	}

	public WeatherCard addExtremeWeather(ExtremeWeatherData prototype) {
		if (prototype == null) {
			return this;
		}

		if (this.extremeWeather_.isEmpty()) {
			this.extremeWeather_ = new ArrayList<ExtremeWeatherData>();
		}

		this.extremeWeather_.add(prototype);

		return this;
	}

	public WeatherCard addWeatherSelectors(Selector prototype) {
		if (prototype == null) {
			return this;
		}

		if (this.weatherSelectors_.isEmpty()) {
			this.weatherSelectors_ = new ArrayList<Selector>();
		}

		this.weatherSelectors_.add(prototype);

		return this;
	}

	public WeatherCard clearBubble() {
		// Swaps in the shared empty list instead of emptying the current one, so a list returned
		// earlier by getBubbleList keeps its elements.
		this.bubble_ = Collections.emptyList();

		return this;
	}

	public WeatherCard clearDailyWeather() {
		this.dailyWeather_ = Collections.emptyList();

		return this;
	}

	public WeatherCard clearExtremeWeather() {
		this.extremeWeather_ = Collections.emptyList();

		return this;
	}

	/**
	 * Dropping the presence flag makes getSerializedSize and writeTo skip field 4 until
	 * setWeatherForecast is called again.
	 */
	public WeatherCard clearWeatherForecast() {
		this.hasWeatherForecast = false;
		weatherForecast_ = ByteStringMicro.EMPTY;

		return this;
	}

	public WeatherCard clearWeatherSelectors() {
		this.weatherSelectors_ = Collections.emptyList();

		return this;
	}

	public BubbleData getBubble(int index) {
		return bubble_.get(index);
	}

	@Override
	public int getCachedSize() {
		// A negative value means nothing has been computed since construction or clear; otherwise
		// the stored value is returned as is, because mutators other than clear leave it
		// unchanged.
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}

		return cachedSize;
	}

	public int getBubbleCount() {
		return bubble_.size();
	}

	/**
	 * Returns the backing list itself, not a copy; before any add it is the immutable empty list,
	 * so adding through it throws UnsupportedOperationException.
	 */
	public List<BubbleData> getBubbleList() {
		return this.bubble_;
	}

	public DailyWeatherData getDailyWeather(int index) {
		return dailyWeather_.get(index);
	}

	public int getDailyWeatherCount() {
		return dailyWeather_.size();
	}

	public List<DailyWeatherData> getDailyWeatherList() {
		return this.dailyWeather_;
	}

	public ExtremeWeatherData getExtremeWeather(int index) {
		return extremeWeather_.get(index);
	}

	public int getExtremeWeatherCount() {
		return extremeWeather_.size();
	}

	public List<ExtremeWeatherData> getExtremeWeatherList() {
		return this.extremeWeather_;
	}

	@Override
	public int getSerializedSize() {
		// Each repeated element adds its tag, length prefix and body through computeMessageSize;
		// the forecast counts whenever its flag is set, even if empty, e.g. 3 forecast bytes add 1
		// tag byte, 1 length byte and 3 data bytes, 5 in all.
		int size = 0;

		for (final ExtremeWeatherData element : getExtremeWeatherList()) {
			size += CodedOutputStreamMicro.computeMessageSize(1, element);
		}

		for (final BubbleData element : getBubbleList()) {
			size += CodedOutputStreamMicro.computeMessageSize(2, element);
		}

		for (final DailyWeatherData element : getDailyWeatherList()) {
			size += CodedOutputStreamMicro.computeMessageSize(3, element);
		}

		if (hasWeatherForecast()) {
			size += CodedOutputStreamMicro
					.computeBytesSize(4, getWeatherForecast());
		}

		for (final Selector element : getWeatherSelectorsList()) {
			size += CodedOutputStreamMicro.computeMessageSize(5, element);
		}

		cachedSize = size;
		return size;
	}

	public ByteStringMicro getWeatherForecast() {
		return weatherForecast_;
	}

	public Selector getWeatherSelectors(int index) {
		return weatherSelectors_.get(index);
	}

	public int getWeatherSelectorsCount() {
		return weatherSelectors_.size();
	}

	public List<Selector> getWeatherSelectorsList() {
		return this.weatherSelectors_;
	}

	public boolean hasWeatherForecast() {
		return hasWeatherForecast;
	}

	/**
	 * Only bubble entries are checked; the other lists and the forecast are never inspected, so a
	 * card with no bubbles reports true.
	 */
	public final boolean isInitialized() {
		for (final BubbleData element : getBubbleList()) {
			if (!element.isInitialized()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public WeatherCard mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		// readTag returns 0 at end of input, which ends the loop; elements of a repeated field are
		// appended in arrival order, and a second tag-34 forecast overwrites the first.
		for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
			switch (tag) {
			case 10: {
				final ExtremeWeatherData subBuilder = new ExtremeWeatherData();
				input.readMessage(subBuilder);
				addExtremeWeather(subBuilder);

				break;
			}
			case 18: {
				final BubbleData subBuilder = new BubbleData();
				input.readMessage(subBuilder);
				addBubble(subBuilder);

				break;
			}
			case 26: {
				final DailyWeatherData subBuilder = new DailyWeatherData();
				input.readMessage(subBuilder);
				addDailyWeather(subBuilder);

				break;
			}
			case 34: {
				setWeatherForecast(input.readBytes());

				break;
			}
			case 42: {
				final Selector subBuilder = new Selector();
				input.readMessage(subBuilder);
				addWeatherSelectors(subBuilder);

				break;
			}
			default: {
				// When parseUnknownField returns false, parsing stops and the fields read so far
				// are kept.
				if (!parseUnknownField(input, tag)) {
					return this;
				}

				break;
			}
			}
		}

		return this;
	}

	/**
	 * A null value is ignored; otherwise the index must name an existing element, since List.set
	 * throws for any other index, including every index while the list is still the immutable
	 * empty one.
	 */
	public WeatherCard setBubble(int index, BubbleData value) {
		if (value == null) {
			return this;
		}

		bubble_.set(index, value);

		return this;
	}

	public WeatherCard setDailyWeather(int index, DailyWeatherData value) {
		if (value == null) {
			return this;
		}

		dailyWeather_.set(index, value);

		return this;
	}

	public WeatherCard setExtremeWeather(int index, ExtremeWeatherData value) {
		if (value == null) {
			return this;
		}

		extremeWeather_.set(index, value);

		return this;
	}

	/**
	 * Sets the flag along with the value, so field 4 is written even when value is the empty byte
	 * string.
	 */
	public WeatherCard setWeatherForecast(ByteStringMicro value) {
		hasWeatherForecast = true;
		weatherForecast_ = value;

		return this;
	}

	public WeatherCard setWeatherSelectors(int index, Selector value) {
		if (value == null) {
			return this;
		}

		weatherSelectors_.set(index, value);

		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		// Writes fields in ascending field-number order with the same presence rules as
		// getSerializedSize; both must change together so the computed size matches the bytes
		// written.
		for (final ExtremeWeatherData element : getExtremeWeatherList()) {
			output.writeMessage(1, element);
		}

		for (final BubbleData element : getBubbleList()) {
			output.writeMessage(2, element);
		}

		for (final DailyWeatherData element : getDailyWeatherList()) {
			output.writeMessage(3, element);
		}

		if (hasWeatherForecast()) {
			output.writeBytes(4, getWeatherForecast());
		}

		for (final Selector element : getWeatherSelectorsList()) {
			output.writeMessage(5, element);
		}
	}

	/**
	 * Tracks presence of field 4 apart from its value, since an empty forecast and an absent one
	 * hold the same bytes.
	 */
	private boolean hasWeatherForecast;

	private List<ExtremeWeatherData> extremeWeather_ = Collections.emptyList();

	private List<BubbleData> bubble_ = Collections.emptyList();

	private List<DailyWeatherData> dailyWeather_ = Collections.emptyList();

	private ByteStringMicro weatherForecast_ = ByteStringMicro.EMPTY;

	private List<Selector> weatherSelectors_ = Collections.emptyList();

	/**
	 * -1 marks the size as not yet computed.
	 */
	private int cachedSize = -1;
}
