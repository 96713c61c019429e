/*
 * Stand-in for the portal da transparência library's AvaliacaoRealizadaDTO, which can't be had
 * here: the element type that PPAFeignClient decodes evaluation histories into.
 */
package br.com.ralronex.portaltransparencia.dto;

public class AvaliacaoRealizadaDTO {

}
